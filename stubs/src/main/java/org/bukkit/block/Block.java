// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a view of one block position; the world keeps the state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return world.getType(x, y, z);
    }

    public void setType(Material type) {
        world.setType(x, y, z, type);
    }

    public BlockData getBlockData() {
        return world.getBlockData(x, y, z);
    }

    public void setBlockData(BlockData data) {
        world.setBlockData(x, y, z, data);
    }

    public BlockState getState() {
        return world.getBlockState(x, y, z);
    }

    public Block getRelative(int dx, int dy, int dz) {
        return world.getBlockAt(x + dx, y + dy, z + dz);
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face.getModX(), face.getModY(), face.getModZ());
    }

    /** Drops the block as an item (not air, bedrock, liquids or fire) and leaves air. */
    public boolean breakNaturally() {
        Material type = getType();
        if (type.isAir()) return false;
        // Only solid blocks other than bedrock, and oak signs, drop their own material here,
        // unlike Bukkit, whose drops follow the game's loot tables (stone gives cobblestone);
        // other blocks drop nothing.
        if (type != Material.BEDROCK && type.isSolid() || type == Material.OAK_SIGN || type == Material.OAK_WALL_SIGN) {
            world.dropItem(getLocation().add(0.5, 0.5, 0.5), new ItemStack(type == Material.OAK_WALL_SIGN ? Material.OAK_SIGN : type));
        }
        setType(Material.AIR);
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Block b && b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "Block{" + world.getName() + "," + x + "," + y + "," + z + "," + getType() + "}";
    }
}
