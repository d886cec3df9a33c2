// Bukkit API stand-in.
package org.bukkit;
import org.bukkit.entity.*;
public interface World {
  String getName();
  Entity spawnEntity(Location location, EntityType type);
  FallingBlock spawnFallingBlock(Location location, Material material, byte data);
}
