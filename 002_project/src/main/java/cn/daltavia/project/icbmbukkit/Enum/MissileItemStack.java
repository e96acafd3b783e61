/*
 * Shared static firework stacks, one per missile variant plus the missile module, which the
 * listeners compare crafting grids, recipe results and held items against.
 */
package cn.daltavia.project.icbmBukkit.Enum;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MissileItemStack {
    /**
     * Each starts as a one-item firework stack, so they can only differ by meta applied to these
     * shared instances; final fixes the reference, not the stack's contents.
     */
    public static final ItemStack missile_module = new ItemStack(Material.FIREWORK);
    public static final ItemStack standard_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack condensed_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack highly_condensed_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack anvil_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack incendiary_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack shrapnel_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack fragmentation_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack antimatter_missile = new ItemStack(Material.FIREWORK);
    public static final ItemStack nuclear_missile = new ItemStack(Material.FIREWORK);
}
