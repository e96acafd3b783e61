/*
 * Registers a shaped crafting recipe for each plugin item with the server. Each recipe uses its
 * own key from NamespacedKeyManager and yields the matching stack held in ItemStackManager. The
 * public register lays out every grid and letter-to-material map, and the private overload turns
 * each one into a ShapedRecipe and adds it through Bukkit. Every missile recipe puts a rocket
 * below or inside its payload; only the tracker recipe has no rocket.
 */
package cn.daltavia.project.icbmbukkit.manager;

import java.util.Map;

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
    /**
     * Letters in shape map through ingredients, and a space leaves that grid slot empty. Each map
     * key must appear somewhere in shape, because setIngredient rejects a symbol the shape lacks.
     */
    private static void register(NamespacedKey key, ItemStack result, String[] shape, Map<Character, Material> ingredients) {
        // shape has to be set before any setIngredient call, since each ingredient is checked
        // against it.
        ShapedRecipe recipe = new ShapedRecipe(key, result).shape(shape);
        ingredients.forEach((ingredientKey, material) -> recipe.setIngredient(ingredientKey, material));
        Bukkit.addRecipe(recipe);
    }

    public static void register() {
        // r and t are shorthands for the two materials that most recipes reuse.
        Material r = Material.FIREWORK_ROCKET, t = Material.TNT;
        // Two-row grids like this one, with TNT above a rocket in the middle column, fill only two
        // rows, so the pattern may sit in the top or bottom two rows of the table.
        register(NamespacedKeyManager.STANDARD_MISSILE_NAMESPACED_KEY, ItemStackManager.STANDARD_MISSILE, new String[] {" T ", " R "}, Map.of('T', t, 'R', r));
        register(NamespacedKeyManager.CONDENSED_MISSILE_NAMESPACED_KEY, ItemStackManager.CONDENSED_MISSILE, new String[] {"TT ", " R "}, Map.of('T', t, 'R', r));
        register(NamespacedKeyManager.HIGHLY_CONDENSED_MISSILE_NAMESPACED_KEY, ItemStackManager.HIGHLY_CONDENSED_MISSILE, new String[] {"TTT", " R "}, Map.of('T', t, 'R', r));
        register(NamespacedKeyManager.ANVIL_MISSILE_NAMESPACED_KEY, ItemStackManager.ANVIL_MISSILE, new String[] {"AAA", " R "}, Map.of('A', Material.ANVIL, 'R', r));
        register(NamespacedKeyManager.INCENDIARY_MISSILE_NAMESPACED_KEY, ItemStackManager.INCENDIARY_MISSILE, new String[] {"FFF", " R "}, Map.of('F', Material.FLINT_AND_STEEL, 'R', r));
        register(NamespacedKeyManager.SHRAPNEL_MISSILE_NAMESPACED_KEY, ItemStackManager.SHRAPNEL_MISSILE, new String[] {"WWW", " R "}, Map.of('W', Material.ARROW, 'R', r));
        // Three TNT go over three arrows over the rocket, so all three rows are used.
        register(NamespacedKeyManager.FRAGMENTATION_MISSILE_NAMESPACED_KEY, ItemStackManager.FRAGMENTATION_MISSILE, new String[] {"TTT", "WWW", " R "}, Map.of('T', t, 'W', Material.ARROW, 'R', r));
        register(NamespacedKeyManager.TELEPORT_MISSILE_NAMESPACED_KEY, ItemStackManager.TELEPORT_MISSILE, new String[] {"E E", " R "}, Map.of('E', Material.ENDER_PEARL, 'R', r));
        register(NamespacedKeyManager.MINER_MISSILE_NAMESPACED_KEY, ItemStackManager.MINER_MISSILE, new String[] {"P P", " R "}, Map.of('P', Material.IRON_PICKAXE, 'R', r));
        // The rocket sits in the centre, with TNT on the four edges and nether stars in the four
        // corners; the nuclear recipe below keeps this layout with poisonous potatoes in the
        // corners.
        register(NamespacedKeyManager.ANTIMATTER_MISSILE_NAMESPACED_KEY, ItemStackManager.ANTIMATTER_MISSILE, new String[] {"STS", "TRT", "STS"}, Map.of('S', Material.NETHER_STAR, 'T', t, 'R', r));
        register(NamespacedKeyManager.NUCLEAR_MISSILE_NAMESPACED_KEY, ItemStackManager.NUCLEAR_MISSILE, new String[] {"OTO", "TRT", "OTO"}, Map.of('O', Material.POISONOUS_POTATO, 'T', t, 'R', r));
        register(NamespacedKeyManager.HOMING_MISSILE_NAMESPACED_KEY, ItemStackManager.HOMING_MISSILE, new String[] {"CTC", " R "}, Map.of('C', Material.COMPASS, 'T', t, 'R', r));
        // Lead, compass and clock are stacked down the middle column, with no rocket.
        register(NamespacedKeyManager.TRACKER_NAMESPACED_KEY, ItemStackManager.TRACKER, new String[] {" L ", " C ", " K "}, Map.of('L', Material.LEAD, 'C', Material.COMPASS, 'K', Material.CLOCK));
        register(NamespacedKeyManager.ENDOTHERMIC_MISSILE_NAMESPACED_KEY, ItemStackManager.ENDOTHERMIC_MISSILE, new String[] {"III", " R "}, Map.of('I', Material.PACKED_ICE, 'R', r));
        register(NamespacedKeyManager.EXOTHERMIC_MISSILE_NAMESPACED_KEY, ItemStackManager.EXOTHERMIC_MISSILE, new String[] {"LLL", " R "}, Map.of('L', Material.LAVA_BUCKET, 'R', r));
        register(NamespacedKeyManager.LIGHTNING_MISSILE_NAMESPACED_KEY, ItemStackManager.LIGHTNING_MISSILE, new String[] {"NNN", " R "}, Map.of('N', Material.LIGHTNING_ROD, 'R', r));
        // The rocket is ringed by eight TNT.
        register(NamespacedKeyManager.CARPET_BOMBING_MISSILE_NAMESPACED_KEY, ItemStackManager.CARPET_BOMBING_MISSILE, new String[] {"TTT", "TRT", "TTT"}, Map.of('T', t, 'R', r));
        register(NamespacedKeyManager.CHEMICAL_MISSILE_NAMESPACED_KEY, ItemStackManager.CHEMICAL_MISSILE, new String[] {"SSS", " R "}, Map.of('S', Material.SPIDER_EYE, 'R', r));
        register(NamespacedKeyManager.DEBILITATION_MISSILE_NAMESPACED_KEY, ItemStackManager.DEBILITATION_MISSILE, new String[] {"DDD", " R "}, Map.of('D', Material.FERMENTED_SPIDER_EYE, 'R', r));
    }
}
