package cn.daltavia.project.icbmBukkit.Missile;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class ShrapnelMissile extends AbstractMissile {
	public ShrapnelMissile(JavaPlugin plugin, Location from, Location to, Player shooter) {
		super(plugin, from, to, shooter);
		name = "ShrapnelMissile";
	}

	void spawnArrow(Location location) {
		Entity arrow = world.spawnEntity(location, EntityType.ARROW);
		arrow.setCustomName("Shrapnel Missile");
		arrow.setFireTicks(10000);
	}

	@Override
	public void explode() {
		super.explode();
		Location ll = landing_location.clone();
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
