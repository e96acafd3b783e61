package cn.daltavia.project.icbmbukkit.manager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

/**
 * One shaped recipe per plugin item. A plain firework rocket (R) stands where the old missile
 * module was. Needs ItemStackManager.init first, since the results are its templates.
 */
public class CraftRecipeManager {
    private static void register(NamespacedKey key, ItemStack result, Object... shapeAndIngredients) {
        // Rows first, then pairs of ingredient character and material.
        int rows = 0;
        while (shapeAndIngredients[rows] instanceof String) rows++;
        String[] shape = new String[rows];
        System.arraycopy(shapeAndIngredients, 0, shape, 0, rows);
        ShapedRecipe recipe = new ShapedRecipe(key, result).shape(shape);
        for (int i = rows; i < shapeAndIngredients.length; i += 2) {
            recipe.setIngredient((Character) shapeAndIngredients[i], (Material) shapeAndIngredients[i + 1]);
        }
        Bukkit.addRecipe(recipe);
    }

    public static void register() {
        Material r = Material.FIREWORK_ROCKET, t = Material.TNT;
        register(NamespacedKeyManager.STANDARD_MISSILE_NAMESPACED_KEY, ItemStackManager.STANDARD_MISSILE, " T ", " R ", 'T', t, 'R', r);
        register(NamespacedKeyManager.CONDENSED_MISSILE_NAMESPACED_KEY, ItemStackManager.CONDENSED_MISSILE, "TT ", " R ", 'T', t, 'R', r);
        register(NamespacedKeyManager.HIGHLY_CONDENSED_MISSILE_NAMESPACED_KEY, ItemStackManager.HIGHLY_CONDENSED_MISSILE, "TTT", " R ", 'T', t, 'R', r);
        register(NamespacedKeyManager.ANVIL_MISSILE_NAMESPACED_KEY, ItemStackManager.ANVIL_MISSILE, "AAA", " R ", 'A', Material.ANVIL, 'R', r);
        register(NamespacedKeyManager.INCENDIARY_MISSILE_NAMESPACED_KEY, ItemStackManager.INCENDIARY_MISSILE, "FFF", " R ", 'F', Material.FLINT_AND_STEEL, 'R', r);
        register(NamespacedKeyManager.SHRAPNEL_MISSILE_NAMESPACED_KEY, ItemStackManager.SHRAPNEL_MISSILE, "WWW", " R ", 'W', Material.ARROW, 'R', r);
        register(NamespacedKeyManager.FRAGMENTATION_MISSILE_NAMESPACED_KEY, ItemStackManager.FRAGMENTATION_MISSILE, "TTT", "WWW", " R ", 'T', t, 'W', Material.ARROW, 'R', r);
        register(NamespacedKeyManager.TELEPORT_MISSILE_NAMESPACED_KEY, ItemStackManager.TELEPORT_MISSILE, "E E", " R ", 'E', Material.ENDER_PEARL, 'R', r);
        register(NamespacedKeyManager.MINER_MISSILE_NAMESPACED_KEY, ItemStackManager.MINER_MISSILE, "P P", " R ", 'P', Material.IRON_PICKAXE, 'R', r);
        register(NamespacedKeyManager.ANTIMATTER_MISSILE_NAMESPACED_KEY, ItemStackManager.ANTIMATTER_MISSILE, "STS", "TRT", "STS", 'S', Material.NETHER_STAR, 'T', t, 'R', r);
        register(NamespacedKeyManager.NUCLEAR_MISSILE_NAMESPACED_KEY, ItemStackManager.NUCLEAR_MISSILE, "OTO", "TRT", "OTO", 'O', Material.POISONOUS_POTATO, 'T', t, 'R', r);
        register(NamespacedKeyManager.HOMING_MISSILE_NAMESPACED_KEY, ItemStackManager.HOMING_MISSILE, "CTC", " R ", 'C', Material.COMPASS, 'T', t, 'R', r);
        register(NamespacedKeyManager.TRACKER_NAMESPACED_KEY, ItemStackManager.TRACKER, " L ", " C ", " K ", 'L', Material.LEAD, 'C', Material.COMPASS, 'K', Material.CLOCK);
        register(NamespacedKeyManager.ENDOTHERMIC_MISSILE_NAMESPACED_KEY, ItemStackManager.ENDOTHERMIC_MISSILE, "III", " R ", 'I', Material.PACKED_ICE, 'R', r);
        register(NamespacedKeyManager.EXOTHERMIC_MISSILE_NAMESPACED_KEY, ItemStackManager.EXOTHERMIC_MISSILE, "LLL", " R ", 'L', Material.LAVA_BUCKET, 'R', r);
        register(NamespacedKeyManager.LIGHTNING_MISSILE_NAMESPACED_KEY, ItemStackManager.LIGHTNING_MISSILE, "NNN", " R ", 'N', Material.LIGHTNING_ROD, 'R', r);
        register(NamespacedKeyManager.CARPET_BOMBING_MISSILE_NAMESPACED_KEY, ItemStackManager.CARPET_BOMBING_MISSILE, "TTT", "TRT", "TTT", 'T', t, 'R', r);
        register(NamespacedKeyManager.CHEMICAL_MISSILE_NAMESPACED_KEY, ItemStackManager.CHEMICAL_MISSILE, "SSS", " R ", 'S', Material.SPIDER_EYE, 'R', r);
        register(NamespacedKeyManager.DEBILITATION_MISSILE_NAMESPACED_KEY, ItemStackManager.DEBILITATION_MISSILE, "DDD", " R ", 'D', Material.FERMENTED_SPIDER_EYE, 'R', r);
    }
}
