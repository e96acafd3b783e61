// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a shaped crafting recipe, and a 3x3 grid matcher.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
    private final ItemStack result;
    private String[] rows = {};
    private final Map<Character, Material> ingredients = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.result = result.clone();
    }

    public ItemStack getResult() { return result.clone(); }

    public ShapedRecipe shape(String... shape) {
        rows = shape.clone();
        return this;
    }

    public ShapedRecipe setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
        return this;
    }

    /** Stand-in: the result of the first recipe whose shape lies in the 3x3 grid (rest empty), or null. */
    public static ItemStack match(List<Recipe> recipes, ItemStack[] grid9) {
        for (Recipe recipe : recipes) {
            if (!(recipe instanceof ShapedRecipe r)) continue;
            int width = 0;
            for (String row : r.rows) width = Math.max(width, row.length());
            for (int dy = 0; dy + r.rows.length <= 3; dy++) {
                for (int dx = 0; dx + width <= 3; dx++) if (r.fits(grid9, dx, dy)) return r.getResult();
            }
        }
        return null;
    }

    private boolean fits(ItemStack[] grid, int dx, int dy) {
        for (int i = 0; i < 9; i++) {
            int x = i % 3 - dx, y = i / 3 - dy;
            char c = y >= 0 && y < rows.length && x >= 0 && x < rows[y].length() ? rows[y].charAt(x) : ' ';
            ItemStack s = grid[i];
            Material found = s == null || s.getAmount() <= 0 || s.getType().isAir() ? null : s.getType();
            if ((c == ' ' ? null : ingredients.get(c)) != found) return false;
        }
        return true;
    }
}
