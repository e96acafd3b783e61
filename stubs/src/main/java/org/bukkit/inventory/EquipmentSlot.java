// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): hand and armour slots.
package org.bukkit.inventory;

public enum EquipmentSlot { HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD }
