/*
 * Sets the crafting result whenever the player's grid matches a recipe in the map held by Const.
 */
package cn.daltavia.project.icbmBukkit.Listener;

import cn.daltavia.project.icbmBukkit.Enum.Const;

import java.util.Arrays;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class CustomItemCraft implements Listener {
    @EventHandler
    public void onPrepareItemCraftEvent( PrepareItemCraftEvent event ) {
        ItemStack[] player_matrix = event.getInventory().getMatrix();
        /*
         * Set result of craft box according to the correct recipes
         */
        Const.CraftRecipeToResultMap.forEach( (correct_matrix, correct_result) -> {
           // Arrays.equals compares cell by cell with ItemStack.equals, so item positions and
           // empty cells must match exactly; if several entries match, the last one visited wins.
           if( Arrays.equals(correct_matrix, player_matrix) )
                event.getInventory().setResult(correct_result);
        });
    }
}
