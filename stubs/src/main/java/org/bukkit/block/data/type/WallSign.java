// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the data of a sign hanging on a wall.
package org.bukkit.block.data.type;

import org.bukkit.block.data.Directional;

public interface WallSign extends Directional {
}
