// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the state of a block (live, not a snapshot).
package org.bukkit.block;

import org.bukkit.block.data.BlockData;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }
    public BlockData getBlockData() { return block.getBlockData(); }

    /** States here are live, so there is nothing to write back. */
    public boolean update() {
        return true;
    }
}
