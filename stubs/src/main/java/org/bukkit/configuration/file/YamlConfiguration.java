// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a configuration kept as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public void loadFromString(String contents) { root = tree(new Yaml().load(contents)); }
    /** Empty when missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) { return loadConfiguration(file, null); }
    public static YamlConfiguration loadConfiguration(Reader reader) { return loadConfiguration(null, reader); }

    private static YamlConfiguration loadConfiguration(File file, Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (reader != null) config.root = tree(new Yaml().load(reader));
            else if (file.exists()) config.load(file);
        } catch (Exception e) {
            Logger.getGlobal().log(Level.SEVERE, "Cannot load " + (file != null ? file : "configuration"), e);
        }
        return config;
    }

    private static Map<String, Object> tree(Object yaml) {
        Map<String, Object> map = new LinkedHashMap<>();
        // A top level that is no map gives an empty tree in this stub, unlike Bukkit, whose
        // loadFromString throws InvalidConfigurationException.
        if (yaml instanceof Map<?, ?> m) m.forEach((key, value) -> map.put(String.valueOf(key), value instanceof Map ? tree(value) : value));
        return map;
    }
}
