// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a player's 36 slots (0-8: the hotbar) and held slot.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory(HumanEntity holder) { super(36, holder); }
    public void setItemInMainHand(ItemStack item) { setItem(heldSlot, item); }
    public int getHeldItemSlot() { return heldSlot; }
    public void setHeldItemSlot(int slot) { heldSlot = slot; }

    public ItemStack getItemInMainHand() {
        ItemStack s = getItem(heldSlot);
        return s != null ? s : new ItemStack(Material.AIR);
    }
}
