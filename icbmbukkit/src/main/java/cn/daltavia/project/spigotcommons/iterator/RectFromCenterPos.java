package cn.daltavia.project.spigotcommons.iterator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class RectFromCenterPos {

	private final Location center;
	private final int x;
	private final int z;


	public RectFromCenterPos (Location center, int x, int z) {
		this.center = center.clone();
		this.x = x;
		this.z = z;
	}


	/**
	 * Fills x * z spots, Z first and then X. Zero or negative sizes give an empty list.
	 */
	public List<Location> iter () {
		List<Location> result = new ArrayList<>();
		// Shifts a copy, so neither the caller's location nor the stored one moves; -x / 2 rounds
		// toward zero.
		Location center = this.center.clone().add(-x / 2, 0, -z / 2);
		for (int xOffset = 0; xOffset < x; xOffset++) {
			for (int zOffset = 0; zOffset < z; zOffset++) {
				result.add(center.clone());
				center.add(0, 0, 1);
			}
			center.add(1, 0, -z);
		}
		return result;
	}

}
