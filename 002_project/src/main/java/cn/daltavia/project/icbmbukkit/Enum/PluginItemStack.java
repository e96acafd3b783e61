/*
 * Holds one shared ItemStack per plugin item, which Const and CraftRecipe reuse as recipe results,
 * ingredients and map keys. All are a single firework except tracker, which is a compass, so as
 * built here the firework stacks are equal under ItemStack.equals. Because the objects are shared
 * and ItemStack is mutable, changing the meta or amount of one changes it in every recipe and map
 * that holds it.
 */
package cn.daltavia.project.icbmBukkit.Enum;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class PluginItemStack {

    public static final ItemStack missile_module=new ItemStack(Material.FIREWORK);
    public static final ItemStack standard_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack condensed_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack highly_condensed_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack anvil_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack incendiary_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack shrapnel_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack fragmentation_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack antimatter_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack nuclear_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack teleport_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack miner_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack homing_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack tracker=new ItemStack(Material.COMPASS);
    public static final ItemStack exothermic_missile=new ItemStack(Material.FIREWORK);
    public static final ItemStack endothermic_missile=new ItemStack(Material.FIREWORK);

}
