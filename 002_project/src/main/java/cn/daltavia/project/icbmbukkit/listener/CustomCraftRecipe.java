/*
 * Blocks crafting of standard-missile results unless the grid holds both TNT and a missile module:
 * each grid slot is scanned once to set two flags, then the result slot is checked.
 */
package cn.daltavia.project.icbmBukkit.Listener;

import cn.daltavia.project.icbmBukkit.Enum.MissileItemStack;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

public class CustomCraftRecipe implements Listener {
    @EventHandler
    public void onPrepareItemCraftEvent(PrepareItemCraftEvent event) {
        CraftingInventory ci = event.getInventory();
        boolean found1 = false;
        boolean found2 = false;
        for (ItemStack item : event.getInventory().getMatrix()) {
            // empty crafting slots are null
            if (item == null) {
                continue;
            }
            // equals also compares amount and meta, so only a slot of exactly one plain TNT
            // counts; a slot of two TNT does not.
            if (item.equals(new ItemStack(Material.TNT))) {
                found1 = true;
            }
            if (item.equals(MissileItemStack.missile_module)) {
                found2 = true;
            }
        }
        // a missile result needs both TNT and a missile module in the grid; other results stay
        if (!(found1 && found2) && MissileItemStack.standard_missile.isSimilar(ci.getResult())) {
            // A null result empties the output slot.
            ci.setResult(null);
        }
    }
}
