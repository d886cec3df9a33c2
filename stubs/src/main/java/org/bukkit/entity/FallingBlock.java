// Bukkit API stand-in.
package org.bukkit.entity;
import org.bukkit.util.Vector;
public interface FallingBlock extends Entity { void setVelocity(Vector velocity); }
