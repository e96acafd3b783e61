// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): nested maps addressed by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;

    public abstract String saveToString();
    public abstract void loadFromString(String contents);
    public void load(File file) throws IOException { loadFromString(Files.readString(file.toPath())); }
    public FileConfiguration getDefaults() { return defaults; }
    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
    public boolean contains(String path) { return get(path) != null; }
    /** Top-level keys only (deep is not supported). */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(root.keySet()); }
    public String getString(String path) { return asString(get(path)); }
    public String getString(String path, String def) { return asString(get(path, def)); }
    public boolean getBoolean(String path) { return get(path) instanceof Boolean b && b; }
    public boolean getBoolean(String path, boolean def) { return get(path, def) instanceof Boolean b ? b : def; }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    private static String asString(Object value) { return value == null ? null : value.toString(); }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString());
    }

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

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(node.get(parts[i]) instanceof Map)) node.put(parts[i], new LinkedHashMap<String, Object>());
            node = (Map<String, Object>) node.get(parts[i]);
        }
        if (value == null) node.remove(parts[parts.length - 1]);
        else node.put(parts[parts.length - 1], value);
    }
}
