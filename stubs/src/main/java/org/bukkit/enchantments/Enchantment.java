// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an enchantment, known by its key, and the registry.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private static final Map<NamespacedKey, Enchantment> BY_KEY = new HashMap<>();
    /** Closed by the server; reopened by plug-ins by reflection. */
    private static boolean acceptingNew = true;
    public static final Enchantment MULTISHOT = builtIn("multishot", 1, EnchantmentTarget.CROSSBOW);
    private final NamespacedKey key;

    public Enchantment(NamespacedKey key) { this.key = key; }
    public NamespacedKey getKey() { return key; }
    public abstract String getName();
    public abstract int getMaxLevel();
    public abstract int getStartLevel();
    public abstract EnchantmentTarget getItemTarget();
    public abstract boolean isTreasure();
    public abstract boolean isCursed();
    public abstract boolean conflictsWith(Enchantment other);
    public abstract boolean canEnchantItem(ItemStack item);
    public static Enchantment getByKey(NamespacedKey key) { return BY_KEY.get(key); }
    public static void stopAcceptingRegistrations() { acceptingNew = false; }
    public boolean equals(Object o) { return o instanceof Enchantment e && key.equals(e.key); }
    public int hashCode() { return key.hashCode(); }
    public String toString() { return "Enchantment[" + key + ", " + getName() + "]"; }

    public static void registerEnchantment(Enchantment enchantment) {
        if (BY_KEY.containsKey(enchantment.key)) throw new IllegalArgumentException("Cannot set already-set enchantment");
        if (!acceptingNew) throw new IllegalStateException("No longer accepting new enchantments (can only be done by the server implementation)");
        BY_KEY.put(enchantment.key, enchantment);
    }

    private static Enchantment builtIn(String name, int maxLevel, EnchantmentTarget target) {
        Enchantment e = new Enchantment(NamespacedKey.minecraft(name)) {
            public String getName() { return name.toUpperCase(); }
            public int getMaxLevel() { return maxLevel; }
            public int getStartLevel() { return 1; }
            public EnchantmentTarget getItemTarget() { return target; }
            public boolean isTreasure() { return false; }
            public boolean isCursed() { return false; }
            // Multishot conflicts with nothing and fits any item in this stub, unlike the game,
            // where it excludes piercing and goes only on crossbows.
            public boolean conflictsWith(Enchantment other) { return false; }
            public boolean canEnchantItem(ItemStack item) { return true; }
        };
        BY_KEY.put(e.key, e);
        return e;
    }
}
