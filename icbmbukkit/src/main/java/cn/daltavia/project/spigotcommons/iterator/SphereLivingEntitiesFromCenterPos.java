/*
 * Collects the UUIDs of living entities within a sphere, found with a box query followed by a
 * distance check. Ender dragon parts count as their parent dragon.
 */
package cn.daltavia.project.spigotcommons.iterator;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EnderDragonPart;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class SphereLivingEntitiesFromCenterPos {

	private final Location center;
	private final int radius;


	public SphereLivingEntitiesFromCenterPos (Location center, int radius) {
		this.center = center;
		this.radius = radius;
	}


	public List<UUID> iter () {
		List<UUID> result = new ArrayList<>();
		for (Entity entity : center.getWorld().getNearbyEntities(center, radius, radius, radius)) {
			if (entity.getLocation().distance(center) <= radius) {
				// Parts are checked first and stand for their dragon. The same UUID can therefore
				// appear several times when several parts, or the dragon itself, are in range.
				// Entities that are neither parts nor living are skipped.
				if (entity instanceof EnderDragonPart) {
					result.add(((EnderDragonPart) entity).getParent().getUniqueId());
				} else if (entity instanceof LivingEntity) {
					result.add(entity.getUniqueId());
				}
			}
		}
		return result;
	}

}
