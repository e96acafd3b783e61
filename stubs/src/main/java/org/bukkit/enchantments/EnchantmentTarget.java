// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the kinds of item an enchantment fits.
package org.bukkit.enchantments;

public enum EnchantmentTarget { ALL, CROSSBOW }
