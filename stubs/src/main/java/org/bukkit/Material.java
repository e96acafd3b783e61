// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): the materials the plug-in, its recipes and the world use.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    // 0 = an item only, 1 = a block one can pass through, 2 = a solid block
    AIR(1), CAVE_AIR(1), VOID_AIR(1), WATER(1), LAVA(1), FIRE(1), OAK_SIGN(1), OAK_WALL_SIGN(1),
    BEDROCK(2), STONE(2), DIRT(2), GRASS_BLOCK(2), SNOW_BLOCK(2), ICE(2), PACKED_ICE(2), NETHERRACK(2),
    OBSIDIAN(2), GLASS(2), TNT(2), ANVIL(2), CHEST(2), LIGHTNING_ROD(2),
    FIREWORK_ROCKET(0), COMPASS(0), CROSSBOW(0), ARROW(0), FLINT_AND_STEEL(0), ENDER_PEARL(0), IRON_PICKAXE(0),
    NETHER_STAR(0), POISONOUS_POTATO(0), LEAD(0), CLOCK(0), LAVA_BUCKET(0), SPIDER_EYE(0), FERMENTED_SPIDER_EYE(0),
    GUNPOWDER(0), ELYTRA(0), DIAMOND(0), STICK(0);

    private final int kind;

    Material(int kind) {
        this.kind = kind;
    }

    public boolean isSolid() {
        return kind == 2;
    }

    public boolean isAir() {
        return this == AIR || this == CAVE_AIR || this == VOID_AIR;
    }

    public BlockData createBlockData() {
        return this == OAK_WALL_SIGN ? new BlockData.Facing(this) : new BlockData(this);
    }
}
