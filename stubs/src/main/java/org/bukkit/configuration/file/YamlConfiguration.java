// Bukkit API stand-in. A configuration read and written with SnakeYAML.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration extends FileConfiguration {
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    // A read failure throws here, unlike Bukkit, which logs it and returns an empty configuration.
    if (file.exists()) try (Reader in = new FileReader(file)) {
      Map<String, Object> map = new Yaml().load(in);
      if (map != null) config.putAll(map);
    } catch (IOException e) { throw new UncheckedIOException(e); }
    return config;
  }
  public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }
  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    try (Writer out = new FileWriter(file)) { new Yaml().dump(new HashMap<>(this), out); }
  }
}
