// Bukkit API stand-in. The options bStats sets before it saves.
package org.bukkit.configuration.file;
public class YamlConfigurationOptions {
  public YamlConfigurationOptions header(String header) { return this; }
  public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
