package cn.daltavia.project.spigotcommons.iterator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class SphereFromCenterPos {

	private final Location center;
	private final int radius;
	private final boolean hollow;


	public SphereFromCenterPos (Location center, int radius, boolean hollow) {
		this.center = center;
		this.radius = radius;
		this.hollow = hollow;
	}


	/**
	 * Every block offset within radius of the center; hollow keeps only the outer layer, those
	 * more than radius - 1 away.
	 */
	public List<Location> iter () {
		List<Location> result = new ArrayList<>();
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					double distance = Math.sqrt(x * x + y * y + z * z);
					if (distance <= radius && !(hollow && distance <= radius - 1)) {
						result.add(center.clone().add(x, y, z));
					}
				}
			}
		}
		return result;
	}

}
