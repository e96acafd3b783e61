// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name, version, main;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
    private final List<Permission> permissions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        // Here a missing name, version or main becomes the text "null". Bukkit's description
        // constructor throws InvalidDescriptionException instead.
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
        ((Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of())).forEach((command, properties) ->
                commands.put(command, properties == null ? Map.of() : properties));
        ((Map<String, Map<String, Object>>) map.getOrDefault("permissions", Map.of())).forEach((permission, properties) -> {
            Map<String, Object> p = properties == null ? Map.of() : properties;
            // An unknown default value falls back to OP here. Bukkit rejects it with an
            // IllegalArgumentException.
            PermissionDefault def = PermissionDefault.getByName(String.valueOf(p.get("default")));
            permissions.add(new Permission(permission, Objects.toString(p.get("description"), ""), def == null ? PermissionDefault.OP : def));
        });
    }

    public String getName() { return name; }
    public String getMain() { return main; }
    public String getFullName() { return name + " v" + version; }
    public Map<String, Map<String, Object>> getCommands() { return commands; }
    public List<Permission> getPermissions() { return permissions; }
}
