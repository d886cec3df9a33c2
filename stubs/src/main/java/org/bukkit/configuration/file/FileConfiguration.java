// Bukkit API stand-in. A configuration of top-level keys.
package org.bukkit.configuration.file;
import java.util.*;
public abstract class FileConfiguration extends HashMap<String, Object> {
  public boolean isSet(String path) { return containsKey(path); }
  /**
   * Writes the default into the values themselves, unlike Bukkit, which keeps defaults apart.
   */
  public void addDefault(String path, Object value) { putIfAbsent(path, value); }
  public String getString(String path) { return Objects.toString(get(path), null); }
  public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
  public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
  @SuppressWarnings("unchecked")
  public List<String> getStringList(String path) { return (List<String>) getOrDefault(path, List.of()); }
}
