// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an object stream that also takes ConfigurationSerializable objects.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class BukkitObjectOutputStream extends ObjectOutputStream {
    public BukkitObjectOutputStream(OutputStream out) throws IOException {
        super(out);
        enableReplaceObject(true);
    }

    /** As its class name and serialize() map. */
    protected Object replaceObject(Object obj) throws IOException {
        return obj instanceof ConfigurationSerializable s ? new Wrapper(obj.getClass().getName(), new LinkedHashMap<>(s.serialize())) : obj;
    }

    record Wrapper(String type, Map<String, Object> map) implements Serializable {
    }
}
