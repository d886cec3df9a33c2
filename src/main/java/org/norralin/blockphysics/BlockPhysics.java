package org.norralin.blockphysics;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.bstats.bukkit.Metrics;
import org.bstats.charts.SingleLineChart;

/**
 * Relaunches blocks destroyed by explosions as falling blocks, unless the TPS sampled each second
 * is below 15.
 */
public final class BlockPhysics extends JavaPlugin implements Listener {

    // the threshold at which the tps should auto kill the falling fx
    private static final double TPS_THRESHOLD = 15.0;

    // the current tps value
    private double tps;

    // whether to spawn falling fx (turned off while the tps is low)
    public boolean doFall =true;

    // the config file
    private FileConfiguration config;

    // the last tick (temp variable)
    private long lastTick;

    // the worlds that the plugin should be disabled in
    private List<String> disabledWorlds;

    /**
     * loadConfig must run before the listener is registered, because onEntityExplode reads the
     * config field it sets.
     */
    @Override
    public void onEnable() {

        // loads the default config
        loadConfig();

        saveDefaultConfig();

        // This local shadows the field. disabledWorlds is read from getConfig(), while the
        // explosion handler reads the file loaded by loadConfig.
        FileConfiguration config = getConfig();

        // gets a list of disabled worlds
        disabledWorlds = config.getStringList("disabled-worlds");

        // registers the event listeners
        Bukkit.getPluginManager().registerEvents(this, this);

        // creates a bukkit scheduler instance
        BukkitScheduler scheduler = getServer().getScheduler();

        int pluginId = 23187;
        Metrics metrics = new Metrics(this, pluginId);
        // The bStats chart reports the number of online players.
        metrics.addCustomChart(new SingleLineChart("players", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return Bukkit.getOnlinePlayers().size();
            }
        }));

        lastTick = System.nanoTime();
        // repeats every second(20 ticks = 1 second)
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {

                // gets the current nano time
                final long currentTick = System.nanoTime();

                // calculates the time between our current tick and the last tick
                final long tickDuration = currentTick - lastTick;

                // sets our last tick to our current tick
                lastTick = currentTick;

                /*
                 * The divisor 1_000_000_000 is used since the time durations are measured
                 * in nanoseconds and must be converted to seconds to calculate tps.
                 *
                 * The number 20 is the number of ticks per second (these are 50ms ticks).
                 */
                tps = 1.0 / (tickDuration / 1.0e9 / 20.0);

                // The task runs every 20 ticks, so tps is 20 divided by the seconds elapsed: 1 s
                // gives 20, 2 s gives 10, which is below 15 and stops the falling blocks.
                if(tps < TPS_THRESHOLD){
                    // logs a warning message
                    Bukkit.getLogger().warning("TPS is below threshold: " + tps);

                    /*
                     * This variable is used in the EventHandler down below.
                     *
                     * If the server is lagging then no falling fx are spawned
                     * for exploded blocks until the tps recovers.
                     */
                    doFall = false;
                }else {
                    doFall = true;
                }


            }
        }, 0L, 20L);

        Location loc = new Location (Bukkit.getWorld("world"),0, 0, 0);

        // a server whose main world has another name has no world "world"
        if(loc.getWorld() != null) {
            loc.getWorld().spawnEntity(loc, EntityType.TNT);
        }
    }

    private void loadConfig() {

        // checks if the plugin data folder does not exist.
        if(!getDataFolder().exists()) {

            // creates the plugin data folder if it does not exist
            getDataFolder().mkdirs();
        }

        // gets the file itself
        File file = new File(getDataFolder(), "config.yml");

        // checks if the file does not exist
        if(!file.exists()) {

            // copies the default config
            saveResource("config.yml", false);
        }

        // loads the config from the file
        config = YamlConfiguration.loadConfiguration(file);
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) { // listens for when an entity explodes (creepers and tnt)
        // doFall is written only by the repeating sync task, so it changes on the same main thread
        // that fires this event.
        if(doFall && !event.isCancelled() && !disabledWorlds.contains(event.getLocation().getWorld().getName())) { // checks if the plugin should spawn falling entities
            // Every block in the explosion's block list gets its own random velocity.
            for (Block b : event.blockList()) { // iterates through all the blocks that were destroyed by the explosion

                // x,y and z assignments will only take ints from the config
                // the random offset is to make the physics much more realistic
                float x = -config.getInt("x-float") + (float) (Math.random() * (config.getInt("x-delta") + 1.0));
                // Each axis is -float plus a random value in [0, delta + 1). With y-float 1 and
                // y-delta 2, y falls in [-1, 2).
                float y = -config.getInt("y-float") + (float) (Math.random() * (config.getInt("y-delta") + 1.0));
                float z = -config.getInt("x-float") + (float) (Math.random() * (config.getInt("x-delta") + 1.0));

                //FallingBlock entities have to be created via a block and can not be constructed directly
                FallingBlock fb = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData()); // spawns the falling block fx
                fb.setVelocity(new Vector(x, y, z)); // sets the velocity of the block fx
            }
        }
    }
}
