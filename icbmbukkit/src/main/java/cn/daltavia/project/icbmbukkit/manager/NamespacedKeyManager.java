/*
 * Declares one Bukkit NamespacedKey for each plugin item, each built from the plugin instance and
 * an item identifier. Every field is static and package-private, so only classes in the manager
 * package can reach them, and nothing here registers or reads them. All keys are created when the
 * class first loads, so ProjectConst.PLUGIN_INSTANCE must already be set by then.
 */
package cn.daltavia.project.icbmbukkit.manager;

import cn.daltavia.project.icbmbukkit.ProjectConst;

import org.bukkit.NamespacedKey;

public class NamespacedKeyManager {
    /**
     * A key built from a plugin uses the plugin's name, lower-cased, as its namespace, giving keys
     * of the form <pluginname>:standard_missile.
     */
    static final NamespacedKey STANDARD_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "standard_missile");
    static final NamespacedKey CONDENSED_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "condensed_missile");
    static final NamespacedKey HIGHLY_CONDENSED_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "highly_condensed_missile");
    static final NamespacedKey LIGHTNING_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "lightning_missile");
    static final NamespacedKey INCENDIARY_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "incendiary_missile");
    static final NamespacedKey MINER_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "miner_missile");
    static final NamespacedKey TELEPORT_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "teleport_missile");
    static final NamespacedKey NUCLEAR_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "nuclear_missile");
    static final NamespacedKey ANTIMATTER_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "antimatter_missile");
    static final NamespacedKey SHRAPNEL_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "shrapnel_missile");
    static final NamespacedKey FRAGMENTATION_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "fragmentation_missile");
    static final NamespacedKey CARPET_BOMBING_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "carpetBombing_missile");
    static final NamespacedKey CHEMICAL_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "chemical_missile");
    static final NamespacedKey DEBILITATION_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "debilitation_missile");
    static final NamespacedKey ANVIL_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "anvil_missile");
    static final NamespacedKey ENDOTHERMIC_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "endothermic_missile");
    static final NamespacedKey EXOTHERMIC_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "exothermic_missile");
    /**
     * The tracker key is the only one not for a missile; its identifier matches the tracker item's
     * namespace tag in ItemStackManager.
     */
    static final NamespacedKey TRACKER_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "tracker");
    static final NamespacedKey HOMING_MISSILE_NAMESPACED_KEY = new NamespacedKey(ProjectConst.PLUGIN_INSTANCE, "homing_missile");
}
