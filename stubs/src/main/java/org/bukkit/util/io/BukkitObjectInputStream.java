// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): reads back what BukkitObjectOutputStream wrote.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Map;

public class BukkitObjectInputStream extends ObjectInputStream {
    public BukkitObjectInputStream(InputStream in) throws IOException {
        super(in);
        enableResolveObject(true);
    }

    /** Through the class's static deserialize(Map). */
    protected Object resolveObject(Object obj) throws IOException {
        if (!(obj instanceof BukkitObjectOutputStream.Wrapper w)) return obj;
        try {
            // This stub tries only a static deserialize(Map), where Bukkit's
            // ConfigurationSerialization also accepts valueOf(Map) or a constructor taking a Map.
            return find(w.type()).getMethod("deserialize", Map.class).invoke(null, w.map());
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot deserialize " + w.type(), e);
        }
    }

    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        try {
            return super.resolveClass(desc);
        } catch (ClassNotFoundException e) {
            return find(desc.getName());
        }
    }

    private static Class<?> find(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name, true, BukkitObjectInputStream.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
        }
    }
}
