/*
 * Cancels a craft click when the result is a plugin item that is neither the missile module nor
 * the tracker, and the grid holds no missile module, warning the clicker instead.
 */
package cn.daltavia.project.icbmBukkit.Listener;

import cn.daltavia.project.icbmBukkit.Enum.PluginItemStack;
import cn.daltavia.project.icbmBukkit.Kernel.Chat;
import cn.daltavia.project.icbmBukkit.Kernel.Universal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class AntiMissileModuleCheat implements Listener {
    @EventHandler
    public void onCraftItemEvent(CraftItemEvent event) {
        ItemStack result = event.getInventory().getResult();
        /*
         * Try to detect different type of cheating attempt in different places
         * The only way to get a tracker/missile_module is by clicking the result of craft box
         */
        boolean is_has_missile_module = ! Universal.isPluginItem(result) ||
                result.isSimilar(PluginItemStack.missile_module)  || result.isSimilar(PluginItemStack.tracker);
        // Only reached for a plugin-item result other than those two; for example, such an item
        // crafted from a grid that holds a missile module still passes.
        if( ! is_has_missile_module ) {
            ItemStack[] matrix = event.getInventory().getMatrix();
            for( ItemStack item : matrix ) {
                // Null slots are empty grid cells, and any single missile module in the grid is
                // enough.
                if( item != null && item.isSimilar(PluginItemStack.missile_module) ) {
                    is_has_missile_module = true;
                }
            }
        }
        if( ! is_has_missile_module ) {
            Chat.warn(event.getWhoClicked(), "Hey, I know what you are doing. Stop it!");
            event.setCancelled(true);
        }
    }
}
