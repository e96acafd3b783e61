/*
 * Missile whose impact runs the base explosion effect and then rains burning arrows onto the
 * target from a grid of spawn points above it.
 */
package cn.daltavia.project.icbmbukkit.missile;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class ShrapnelMissile extends AbstractMissile {
	public ShrapnelMissile(Location src, Location dst, CommandSender shooter) {
		super(src, dst, shooter);
	}

	void spawnArrow(Location location) {
		Entity arrow = world.spawnEntity(location, EntityType.ARROW);
		arrow.setCustomName("Shrapnel Missile");
		arrow.setFireTicks(10000);
	}

	@Override
	void explosionEffect() {
		super.explosionEffect();
		Location arrowLocation = finalLocation.clone();
		// With this shift and 9 x and z steps, spawn points run from -4 to +4 around the impact;
		// 10 layers two blocks apart span heights 10 to 28 above it, giving 810 arrows.
		arrowLocation.add(new Vector(-4, 10, -4));
		double x = arrowLocation.getX(), y = arrowLocation.getY(), z = arrowLocation.getZ();
		for (int yOffset = 0; yOffset < 10; yOffset++) {
			arrowLocation.setY(y + yOffset * 2);
			for (int xOffset = 0; xOffset < 9; xOffset++) {
				arrowLocation.setX(x + xOffset);
				for (int zOffset = 0; zOffset < 9; zOffset++) {
					arrowLocation.setZ(z + zOffset);
					spawnArrow(arrowLocation);
				}
			}
		}
	}
}
