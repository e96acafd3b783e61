/*
 * Holds constants shared across the plugin: the plugin instance, the sub-command and item name
 * lists used by commands and completers, and the potion effects applied by the missiles.
 */
package cn.daltavia.project.icbmbukkit;

import cn.daltavia.project.spigotcommons.Const;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ProjectConst {
    /**
     * Resolved once, when this class is first initialised, by asking the plugin manager for the
     * loaded Main instance.
     */
    public static final JavaPlugin PLUGIN_INSTANCE = JavaPlugin.getPlugin(Main.class);
    /**
     * Eight sub-command names; Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> ICBMBUKKIT_SUB_COMMANDS = Arrays.asList("setDefaultDst", "clearDefaultDst", "getDefaultDst", "give", "getTracking", "clearTracking", "languageAutoAdaptive", "about");
    /**
     * Nineteen names, the same as MISSILE_ITEM_NAMES plus tracker, so a new missile appears in
     * both lists.
     */
    public static final List<String> PLUGIN_ITEM_NAMES = Arrays.asList("standard_missile", "condensed_missile", "highly_condensed_missile", "lightning_missile", "incendiary_missile", "miner_missile", "teleport_missile", "nuclear_missile", "antimatter_missile", "shrapnel_missile", "fragmentation_missile", "carpet_bombing_missile", "chemical_missile", "debilitation_missile", "anvil_missile", "endothermic_missile", "exothermic_missile", "tracker", "homing_missile");
    public static final List<String> MISSILE_ITEM_NAMES = Arrays.asList("standard_missile", "condensed_missile", "highly_condensed_missile", "lightning_missile", "incendiary_missile", "miner_missile", "teleport_missile", "nuclear_missile", "antimatter_missile", "shrapnel_missile", "fragmentation_missile", "carpet_bombing_missile", "chemical_missile", "debilitation_missile", "anvil_missile", "endothermic_missile", "exothermic_missile", "homing_missile");
    /**
     * Durations are in ticks at 20 per second: 2 * TIME_ONE_MINUTE = 2400 ticks, two minutes.
     * Amplifiers are zero-based, so 10 is level 11.
     */
    public static final PotionEffect RADIATION = new PotionEffect(PotionEffectType.POISON, 2 * Const.TIME_ONE_MINUTE, 10);
    /**
     * Each of the three effects lasts one minute, 1200 ticks, at amplifier 4, which is level 5.
     */
    public static final List<PotionEffect> DEBILITATION_MISSILE_EFFECTS = Arrays.asList(new PotionEffect(PotionEffectType.SLOW, Const.TIME_ONE_MINUTE, 4), new PotionEffect(PotionEffectType.WEAKNESS, Const.TIME_ONE_MINUTE, 4), new PotionEffect(PotionEffectType.SLOW_DIGGING, Const.TIME_ONE_MINUTE, 4));
    /**
     * Amplifier 7 is level 8, stronger than the debilitation effects, for the same one minute.
     */
    public static final List<PotionEffect> CHEMICAL_MISSILE_EFFECTS = Arrays.asList(new PotionEffect(PotionEffectType.POISON, Const.TIME_ONE_MINUTE, 7), new PotionEffect(PotionEffectType.CONFUSION, Const.TIME_ONE_MINUTE, 7), new PotionEffect(PotionEffectType.BLINDNESS, Const.TIME_ONE_MINUTE, 7));
    /**
     * Same duration and level as the debilitation effects, with hunger in place of mining fatigue.
     */
    public static final List<PotionEffect> ENDOTHERMIC_MISSILE_EFFECTS = Arrays.asList(new PotionEffect(PotionEffectType.SLOW, Const.TIME_ONE_MINUTE, 4), new PotionEffect(PotionEffectType.WEAKNESS, Const.TIME_ONE_MINUTE, 4), new PotionEffect(PotionEffectType.HUNGER, Const.TIME_ONE_MINUTE, 4));
    /**
     * Integer.MAX_VALUE ticks keeps the glow on until something removes it; amplifier 1 is level
     * 2.
     */
    public static final PotionEffect HOMING_MISSILE_TRACKED_EFFECT = new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 1);
}
