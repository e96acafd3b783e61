/*
 * Holds constants shared across the plugin: the running plugin instance and fixed potion effects
 * for radiation and several missile types. Durations are in ticks, at 20 per second.
 */
package cn.daltavia.project.icbmbukkit;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ProjectConst {
    /**
     * Resolved once when this class is first initialised, so it must only be touched after the
     * plugin has been loaded.
     */
    public final static JavaPlugin PLUGIN_INSTANCE = JavaPlugin.getPlugin(Main.class);
    // 辐射药水效果
    public final static PotionEffect RADIATION = new PotionEffect(PotionEffectType.POISON, 2400, 10);

    // 致衰导弹效果药水
    public final static List<PotionEffect> DEBILITATION_MISSILE_EFFECTS = Arrays.asList(
            new PotionEffect(PotionEffectType.SLOW, 1200, 4),
            new PotionEffect(PotionEffectType.WEAKNESS, 1200, 4),
            new PotionEffect(PotionEffectType.SLOW_DIGGING, 1200, 4)
    );
    // 化学导弹传染病效果药水
    public final static List<PotionEffect> CHEMICAL_MISSILE_EFFECTS = Arrays.asList(
            new PotionEffect(PotionEffectType.POISON, 1200, 7),
            new PotionEffect(PotionEffectType.CONFUSION, 1200, 7),
            new PotionEffect(PotionEffectType.BLINDNESS, 1200, 7)
    );
    // 吸热导弹传染病效果药水
    public final static List<PotionEffect> ENDOTHERMIC_MISSILE_EFFECTS = Arrays.asList(
            new PotionEffect(PotionEffectType.SLOW, 1200, 4),
            new PotionEffect(PotionEffectType.WEAKNESS, 1200, 4),
            new PotionEffect(PotionEffectType.HUNGER, 1200, 4)
    );
    // 追踪导弹被追踪后添加的发光效果药水
    public final static PotionEffect HOMING_MISSILE_TRACKED_EFFECT = new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 1);

}
