// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a crafting recipe.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
