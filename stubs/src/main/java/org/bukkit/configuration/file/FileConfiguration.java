// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): nested maps addressed by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;

    public abstract void loadFromString(String contents);
    public void load(File file) throws IOException { loadFromString(Files.readString(file.toPath())); }
    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
    public String getString(String path) { return asString(get(path)); }
    public boolean getBoolean(String path) { return get(path) instanceof Boolean b && b; }
    private static String asString(Object value) { return value == null ? null : value.toString(); }

    /** Falls back on the defaults. */
    public Object get(String path) {
        Object value = get(path, null);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /** Falls back on def only. */
    public Object get(String path, Object def) {
        Object node = root;
        for (String part : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(part) : null;
        return node == null ? def : node;
    }
}
