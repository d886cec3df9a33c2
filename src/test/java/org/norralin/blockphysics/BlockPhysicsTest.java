/*
 * Tests enable the BlockPhysics plugin through the Bukkit stub, which plays the server, and then
 * check which blocks an explosion throws. Each test goes through run, which sets up the config
 * file before the plugin is enabled. All the tests share the stub's static world name.
 */
package org.norralin.blockphysics;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.Test;

public class BlockPhysicsTest {

    /**
     * Matches the stub plugin's data folder: "plugins" plus the class's simple name, so
     * BlockPhysics gives plugins/BlockPhysics.
     */
    private static final Path CONFIG = Paths.get("plugins/BlockPhysics/config.yml");

    // enables the plugin with the given config (null for the default) and explodes sand and dirt
    private static List<Bukkit.Falling> run(String config, long lag) throws Exception {
        System.setProperty("bstats.relocatecheck", "false");
        // saveResource with replace false keeps an existing file, so without this delete a config
        // left by an earlier test could survive.
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        return Bukkit.run(new BlockPhysics(), lag, "SAND", "DIRT");
    }

    @Test
    public void enablingWithDefaultsThrowsEveryDestroyedBlock() throws Exception {
        List<Bukkit.Falling> fallen = run(null, 0);
        assertEquals(Files.readString(Paths.get("src/main/resources/config.yml")), Files.readString(CONFIG));
        assertTrue(Files.exists(Paths.get("plugins/bStats/config.yml")));
        assertEquals(List.of(Material.SAND, Material.DIRT), fallen.stream().map(Bukkit.Falling::material).toList());
        for (Bukkit.Falling f : fallen) {
            for (double v : new double[] {f.velocity().x(), f.velocity().y(), f.velocity().z()}) {
                assertTrue(v >= -1 && v < 2);
            }
        }
        assertTrue(Bukkit.explode(true, "DIRT").isEmpty());
        // The world name is static in the stub and outlives this test, so it is set back
        // afterwards.
        Bukkit.worldName = "lobby";
        assertEquals(2, run(null, 0).size());
        Bukkit.worldName = "world";
    }

    @Test
    public void disabledWorldThrowsNothing() throws Exception {
        assertTrue(run("disabled-worlds: [world]\n", 0).isEmpty());
    }

    @Test
    public void lagStopsFallingBlocksUntilTheTpsRecovers() throws Exception {
        assertTrue(run(null, 2000).isEmpty());
        Bukkit.second();
        assertEquals(1, Bukkit.explode(false, "DIRT").size());
    }
}
