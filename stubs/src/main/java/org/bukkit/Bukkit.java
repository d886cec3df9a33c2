// Bukkit API stand-in. It also plays the server: run enables a plugin, second runs its tasks, explode fires an explosion that another plugin may have cancelled.
package org.bukkit;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
public final class Bukkit {
  public record Falling(Material material, Vector velocity) {}
  private record Debris(Material getType) implements Block {
    public World getWorld() { return WORLD; }
    public Location getLocation() { return new Location(WORLD, 0, 0, 0); }
    public byte getData() { return 0; }
  }
  public static String worldName = "world";
  public static final List<Object> players = new ArrayList<>();
  public static final List<Falling> fallen = new ArrayList<>();
  private static final List<Listener> listeners = new ArrayList<>();
  private static final List<Runnable> tasks = new ArrayList<>();
  private static final World WORLD = new World() {
    public String getName() { return worldName; }
    public Entity spawnEntity(Location location, EntityType type) { return new Entity() {}; }
    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
      // The falling block only records its velocity and joins no world, unlike Bukkit, which
      // spawns a real entity.
      return velocity -> fallen.add(new Falling(material, velocity));
    }
  };
  private Bukkit() {}
  public static Server getServer() {
    // Delay and period are ignored, and tasks run only when second is called, unlike Bukkit, which
    // runs them on its tick timer.
    return () -> (plugin, task, delay, period) -> { tasks.add(task); return tasks.size(); };
  }
  public static PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }
  public static Collection<?> getOnlinePlayers() { return players; }
  public static World getWorld(String name) { return worldName.equals(name) ? WORLD : null; }
  public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
  public static void second() { tasks.forEach(Runnable::run); }
  public static List<Falling> explode(boolean cancelled, String... materials) throws ReflectiveOperationException {
    fallen.clear();
    List<Block> blocks = Arrays.stream(materials).map(m -> (Block) new Debris(Material.valueOf(m))).toList();
    EntityExplodeEvent event = new EntityExplodeEvent(new Location(WORLD, 0, 0, 0), blocks, cancelled);
    for (Listener listener : listeners)
      for (Method method : listener.getClass().getMethods())
        if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
    return fallen;
  }
  public static List<Falling> run(JavaPlugin plugin, long lag, String... materials) throws Exception {
    listeners.clear();
    tasks.clear();
    plugin.setEnabled(true);
    Thread.sleep(lag);
    second();
    return explode(false, materials);
  }
}
