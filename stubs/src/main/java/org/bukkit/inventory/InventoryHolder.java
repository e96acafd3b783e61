// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
