/*
 * Holds the plugin's fixed numbers, potion effects and three lookup tables, all built once when
 * the class is first used. Its static initializers read CraftRecipe and PluginItemStack fields, so
 * those classes load first, and the tables hold the very same ItemStack and array objects those
 * classes define. The tables link each recipe grid to its result, each ingredient letter to a
 * stack, and each plugin stack to a name.
 */
package cn.daltavia.project.icbmBukkit.Enum;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Const {

    public static final int LongRange=300;
    /**
     * World time in ticks, where a day is 24000 ticks: 6000 is noon and 18000 is midnight.
     */
    public static final int Noon=6000;
    public static final int MidNight=18000;
    /**
     * The server runs at twenty ticks per second, so 1200 ticks is 60 seconds.
     */
    public static final int OneMinute=1200;
    public static final float TntExplosionIntensity=4.0f;
    /**
     * PotionEffect takes a duration in ticks and a zero-based amplifier: 3600 ticks is 180 seconds
     * of poison at level 21.
     */
    public static final PotionEffect RadiationEffect=new PotionEffect(PotionEffectType.POISON,3600,20);

    /**
     * Each of these three lasts 1200 ticks, one minute, at amplifier 10, which is level 11.
     */
    public static final PotionEffect SuperSlow=new PotionEffect(PotionEffectType.SLOW,1200,10);
    public static final PotionEffect SuperWeakness=new PotionEffect(PotionEffectType.WEAKNESS,1200,10);
    public static final PotionEffect SuperHunger=new PotionEffect(PotionEffectType.HUNGER,1200,10);
    /**
     * A duration of Integer.MAX_VALUE keeps the glow on until the effect is removed.
     */
    public static final PotionEffect HomingMissileTracked=new PotionEffect(PotionEffectType.GLOWING,Integer.MAX_VALUE,1);

    /**
     * Keys are arrays, which hash and compare by identity. A lookup therefore only succeeds with
     * the exact array object from CraftRecipe, not with a new grid that has equal contents.
     */
    public static final HashMap<ItemStack[], ItemStack> CraftRecipeToResultMap=new HashMap<ItemStack[], ItemStack>(){{
        put(CraftRecipe.missile_module,PluginItemStack.missile_module);
        put(CraftRecipe.standard_missile,PluginItemStack.standard_missile);
        put(CraftRecipe.condensed_missile,PluginItemStack.condensed_missile);
        put(CraftRecipe.highly_condensed_missile,PluginItemStack.highly_condensed_missile);
        put(CraftRecipe.anvil_missile,PluginItemStack.anvil_missile);
        put(CraftRecipe.incendiary_missile,PluginItemStack.incendiary_missile);
        put(CraftRecipe.shrapnel_missile,PluginItemStack.shrapnel_missile);
        put(CraftRecipe.fragmentation_missile,PluginItemStack.fragmentation_missile);
        put(CraftRecipe.antimatter_missile,PluginItemStack.antimatter_missile);
        put(CraftRecipe.nuclear_missile,PluginItemStack.nuclear_missile);
        put(CraftRecipe.teleport_missile,PluginItemStack.teleport_missile);
        put(CraftRecipe.miner_missile,PluginItemStack.miner_missile);
        put(CraftRecipe.homing_missile,PluginItemStack.homing_missile);
        put(CraftRecipe.tracker,PluginItemStack.tracker);
    }};

    /**
     * Maps the 16 letters A to P to ingredient stacks; E is the shared missile_module instance
     * rather than a new stack.
     */
    public static final HashMap<Character,ItemStack> IngredientItemStackMap=new HashMap<Character,ItemStack>(){{
        put('A',new ItemStack(Material.FIREWORK));
        put('B',new ItemStack(Material.TNT));
        put('C',new ItemStack(Material.FLINT_AND_STEEL));
        put('D',new ItemStack(Material.SULPHUR));
        put('E',PluginItemStack.missile_module);
        put('F',new ItemStack(Material.ANVIL));
        put('G',new ItemStack(Material.ARROW));
        put('H',new ItemStack(Material.NETHER_STAR));
        put('I',new ItemStack(Material.POISONOUS_POTATO));
        put('J',new ItemStack(Material.ENDER_PEARL));
        put('K',new ItemStack(Material.IRON_PICKAXE));
        put('L',new ItemStack(Material.COMPASS));
        put('M',new ItemStack(Material.LEASH));
        put('N',new ItemStack(Material.WATCH));
        put('O',new ItemStack(Material.LAVA_BUCKET));
        put('P',new ItemStack(Material.PACKED_ICE));
    }};

    /**
     * Lookups go through ItemStack equals and hashCode, which weigh type, amount, durability and
     * meta, so a stack matches a key by content, not by identity.
     */
    public static final HashMap<ItemStack,String> ItemStackStringMap=new HashMap<ItemStack,String>(){{
        put(PluginItemStack.missile_module,"MissileModule");
        put(PluginItemStack.standard_missile,"StandardMissile");
        put(PluginItemStack.condensed_missile,"CondensedMissile");
        put(PluginItemStack.highly_condensed_missile,"HighlyCondensedMissile");
        put(PluginItemStack.anvil_missile,"AnvilMissile");
        put(PluginItemStack.incendiary_missile,"IncendiaryMissile");
        put(PluginItemStack.shrapnel_missile,"ShrapnelMissile");
        put(PluginItemStack.fragmentation_missile,"FragmentationMissile");
        put(PluginItemStack.antimatter_missile,"AntimatterMissile");
        put(PluginItemStack.nuclear_missile,"NuclearMissile");
        put(PluginItemStack.teleport_missile,"TeleportMissile");
        put(PluginItemStack.miner_missile,"MinerMissile");
        put(PluginItemStack.tracker,"Tracker");
        put(PluginItemStack.homing_missile,"HomingMissile");
        put(PluginItemStack.exothermic_missile,"ExothermicMissile");
        put(PluginItemStack.endothermic_missile,"EndothermicMissile");
    }};
}
