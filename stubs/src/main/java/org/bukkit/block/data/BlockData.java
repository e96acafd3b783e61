// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the data of a block (its material, a facing).
package org.bukkit.block.data;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.WallSign;

public class BlockData implements Cloneable {
    private final Material material;

    public BlockData(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    @Override
    public BlockData clone() {
        try {
            return (BlockData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Data of a wall sign: it faces away from the block it hangs on. */
    public static class Facing extends BlockData implements WallSign {
        private BlockFace facing = BlockFace.NORTH;

        public Facing(Material material) {
            super(material);
        }

        public BlockFace getFacing() {
            return facing;
        }

        public void setFacing(BlockFace facing) {
            this.facing = facing;
        }
    }
}
