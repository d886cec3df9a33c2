// Bukkit API stand-in. The base of a plugin, its data folder and its config.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;
public abstract class JavaPlugin implements Plugin {
  private final File dataFolder = new File("plugins", getClass().getSimpleName());
  private boolean enabled;
  public void onEnable() {}
  /**
   * Runs onEnable even for false; Bukkit runs onDisable then.
   */
  public final void setEnabled(boolean enabled) { this.enabled = enabled; onEnable(); }
  public final boolean isEnabled() { return enabled; }
  public final Server getServer() { return Bukkit.getServer(); }
  public final File getDataFolder() { return dataFolder; }
  /**
   * Rereads the file on each call; Bukkit caches it.
   */
  public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
  public void saveDefaultConfig() { saveResource("config.yml", false); }
  public void saveResource(String path, boolean replace) {
    File file = new File(dataFolder, path);
    if (file.exists() && !replace) return;
    file.getParentFile().mkdirs();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
