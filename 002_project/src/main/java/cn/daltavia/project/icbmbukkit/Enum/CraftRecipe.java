/*
 * Defines the crafting grids for the plugin's items as 9-slot arrays, written as three rows of
 * three with index 0 to 2 the top row, where null marks an empty slot. Every grid except tracker
 * puts the shared PluginItemStack.missile_module object in one slot, so PluginItemStack is loaded
 * before these arrays are built. Const maps each array object to its result stack, and because
 * that map keys on array identity, these exact instances are the ones it recognises.
 */
package cn.daltavia.project.icbmBukkit.Enum;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CraftRecipe {

    /**
     * Firework in the top centre, three sulphur across the middle row, and flint and steel in the
     * bottom centre; this builds the module that the other grids use.
     */
    public static final ItemStack[] missile_module=new ItemStack[]{
            null,new ItemStack(Material.FIREWORK),null,
            new ItemStack(Material.SULPHUR),new ItemStack(Material.SULPHUR),new ItemStack(Material.SULPHUR),
            null,new ItemStack(Material.FLINT_AND_STEEL),null
    };
    /**
     * The three TNT missiles differ only in their top row: standard has one TNT in the centre,
     * condensed has two on the left and centre, and highly condensed fills all three slots.
     */
    public static final ItemStack[] standard_missile=new ItemStack[]{
            null,new ItemStack(Material.TNT),null,
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] condensed_missile=new ItemStack[]{
            new ItemStack(Material.TNT),new ItemStack(Material.TNT),null,
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] highly_condensed_missile=new ItemStack[]{
            new ItemStack(Material.TNT),new ItemStack(Material.TNT),new ItemStack(Material.TNT),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] anvil_missile=new ItemStack[]{
            new ItemStack(Material.ANVIL),new ItemStack(Material.ANVIL),new ItemStack(Material.ANVIL),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] incendiary_missile=new ItemStack[]{
            new ItemStack(Material.FLINT_AND_STEEL),new ItemStack(Material.FLINT_AND_STEEL),new ItemStack(Material.FLINT_AND_STEEL),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] shrapnel_missile=new ItemStack[]{
            new ItemStack(Material.ARROW),new ItemStack(Material.ARROW),new ItemStack(Material.ARROW),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    /**
     * The only grid with the module in the bottom centre, index 7, under a row of TNT and a row of
     * arrows.
     */
    public static final ItemStack[] fragmentation_missile=new ItemStack[]{
            new ItemStack(Material.TNT),new ItemStack(Material.TNT),new ItemStack(Material.TNT),
            new ItemStack(Material.ARROW),new ItemStack(Material.ARROW),new ItemStack(Material.ARROW),
            null,PluginItemStack.missile_module,null
    };
    /**
     * Nether stars in the four corners, TNT on the four edges and the module in the centre;
     * nuclear_missile uses the same pattern with poisonous potatoes.
     */
    public static final ItemStack[] antimatter_missile=new ItemStack[]{
            new ItemStack(Material.NETHER_STAR),new ItemStack(Material.TNT),new ItemStack(Material.NETHER_STAR),
            new ItemStack(Material.TNT),PluginItemStack.missile_module,new ItemStack(Material.TNT),
            new ItemStack(Material.NETHER_STAR),new ItemStack(Material.TNT),new ItemStack(Material.NETHER_STAR)
    };
    public static final ItemStack[] nuclear_missile=new ItemStack[]{
            new ItemStack(Material.POISONOUS_POTATO),new ItemStack(Material.TNT),new ItemStack(Material.POISONOUS_POTATO),
            new ItemStack(Material.TNT),PluginItemStack.missile_module,new ItemStack(Material.TNT),
            new ItemStack(Material.POISONOUS_POTATO),new ItemStack(Material.TNT),new ItemStack(Material.POISONOUS_POTATO)
    };
    public static final ItemStack[] teleport_missile=new ItemStack[]{
            new ItemStack(Material.ENDER_PEARL),null,new ItemStack(Material.ENDER_PEARL),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] miner_missile=new ItemStack[]{
            new ItemStack(Material.IRON_PICKAXE),null,new ItemStack(Material.IRON_PICKAXE),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    public static final ItemStack[] homing_missile=new ItemStack[]{
            new ItemStack(Material.COMPASS),new ItemStack(Material.TNT),new ItemStack(Material.COMPASS),
            null,PluginItemStack.missile_module,null,
            null,null,null
    };
    /**
     * Needs no missile module: a vertical line of leash, compass and watch runs down the centre
     * column.
     */
    public static final ItemStack[] tracker=new ItemStack[]{
            null,new ItemStack(Material.LEASH),null,
            null,new ItemStack(Material.COMPASS),null,
            null,new ItemStack(Material.WATCH),null
    };

}
