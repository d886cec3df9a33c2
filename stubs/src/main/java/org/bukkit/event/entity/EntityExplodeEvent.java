// Bukkit API stand-in.
package org.bukkit.event.entity;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.block.Block;
/**
 * Cancellation is fixed at construction, unlike Bukkit, where setCancelled changes it.
 */
public record EntityExplodeEvent(Location getLocation, List<Block> blockList, boolean isCancelled) {}
