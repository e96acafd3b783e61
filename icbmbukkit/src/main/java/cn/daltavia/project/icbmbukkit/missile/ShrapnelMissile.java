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
		Location ll = finalLocation.clone();
		// A 9x9 grid centred on the impact point (offsets -4 to +4), starting 10 blocks above it.
		ll.add(new Vector(-4, 10, -4));
		double x = ll.getX(), y = ll.getY(), z = ll.getZ();
		for (int y_offset = 0; y_offset < 10; y_offset++) {
			// Ten layers 2 blocks apart, from +10 to +28: 810 burning arrows in all.
			ll.setY(y + y_offset * 2);
			for (int x_offset = 0; x_offset < 9; x_offset++) {
				ll.setX(x + x_offset);
				for (int z_offset = 0; z_offset < 9; z_offset++) {
					ll.setZ(z + z_offset);
					spawnArrow(ll);
				}
			}
		}
	}
}
