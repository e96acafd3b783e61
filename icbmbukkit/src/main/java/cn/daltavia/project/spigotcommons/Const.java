/*
 * Shared constants: world times and durations in server ticks (20 per second, so one minute is
 * 1200), a TNT explosion strength, and the blocks scans treat as passable (air, water, lava).
 */
package cn.daltavia.project.spigotcommons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;

public class Const {

	public static final int TIME_NOON = 6000;
	public static final int TIME_MIDNIGHT = 18000;
	public static final int TIME_ONE_SECOND = 20;
	public static final int TIME_ONE_MINUTE = TIME_ONE_SECOND * 60;

	public static final float TNT_EXPLOSION_INTENSITY = 4.0f;

	public static final Set<Material> PENETRABLE_BLOCK = new HashSet<>(Arrays.asList(Material.AIR, Material.WATER, Material.LAVA));

}
