// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the state of a block (live, not a snapshot).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }
    public World getWorld() { return block.getWorld(); }
    public Location getLocation() { return block.getLocation(); }
    public Material getType() { return block.getType(); }
    public BlockData getBlockData() { return block.getBlockData(); }
    public int getX() { return block.getX(); }
    public int getY() { return block.getY(); }
    public int getZ() { return block.getZ(); }

    /** States here are live, so there is nothing to write back. */
    public boolean update() {
        return true;
    }

    public boolean update(boolean force) {
        return true;
    }
}
