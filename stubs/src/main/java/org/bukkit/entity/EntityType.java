// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): entity kinds, each with its class.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(Player.class), DROPPED_ITEM(Item.class), ARROW(Arrow.class), SNOWBALL(Snowball.class),
    FALLING_BLOCK(FallingBlock.class), FIREWORK(Firework.class), LIGHTNING(LightningStrike.class),
    ENDER_DRAGON(EnderDragon.class), ZOMBIE(Zombie.class), COW(Cow.class), UNKNOWN(null);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
