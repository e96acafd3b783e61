/*
 * Collects the UUIDs of all entities within a sphere. The world's box query uses radius as its
 * half-size on each axis, and the distance check then drops the box corners outside the sphere.
 */
package cn.daltavia.project.spigotcommons.iterator;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class SphereEntitiesFromCenterPos {

	private final Location center;
	private final int radius;


	public SphereEntitiesFromCenterPos (Location center, int radius) {
		this.center = center;
		this.radius = radius;
	}


	public List<UUID> iter () {
		List<UUID> result = new ArrayList<>();
		for (Entity entity : center.getWorld().getNearbyEntities(center, radius, radius, radius)) {
			if (entity.getLocation().distance(center) <= radius) {
				result.add(entity.getUniqueId());
			}
		}
		return result;
	}

}
