// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a namespace:key pair.
package org.bukkit;

import java.util.Locale;
import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String namespace, key;

    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    public NamespacedKey(Plugin plugin, String key) { this(plugin.getName().toLowerCase(Locale.ROOT), key); }
    public static NamespacedKey minecraft(String key) { return new NamespacedKey("minecraft", key); }
    public boolean equals(Object o) { return o instanceof NamespacedKey k && toString().equals(k.toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return namespace + ":" + key; }
}
