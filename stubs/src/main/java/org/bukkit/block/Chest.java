// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a chest's inventory, kept with the block.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {
    private final Inventory inventory = new Inventory(27, this);

    public Chest(Block block) {
        super(block);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
