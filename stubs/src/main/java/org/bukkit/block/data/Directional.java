// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): block data with a facing.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

public interface Directional {
    BlockFace getFacing();

    void setFacing(BlockFace facing);
}
