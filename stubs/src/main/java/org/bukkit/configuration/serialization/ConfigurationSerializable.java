// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an object written as a map, read back by its class's static deserialize(Map).
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
