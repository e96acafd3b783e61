/*
 * Missile variant that adds no effect of its own; it only sets name after the base constructor
 * runs.
 */
package cn.daltavia.project.icbmBukkit.Missile;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MissileModule extends AbstractMissile {
	public MissileModule(JavaPlugin plugin, Location from, Location to, Player shooter) {
		super(plugin, from, to, shooter);
		name = "MissileModule";
	}
}
