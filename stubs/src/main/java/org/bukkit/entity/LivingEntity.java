// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an entity with health, potion effects and burning.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public abstract class LivingEntity extends Entity {
    private final AttributeInstance maxHealth;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health;
    private int deathTicks;

    protected LivingEntity(Location location, EntityType type, double maxHealth) {
        super(location, type);
        this.maxHealth = new AttributeInstance(Attribute.GENERIC_MAX_HEALTH, maxHealth);
        health = maxHealth;
    }

    public double getHealth() {
        return health;
    }

    /** 0 kills: the entity is dead at once and leaves its world after its death time (a player stays, dead). */
    public void setHealth(double health) {
        this.health = Math.max(0, Math.min(health, maxHealth.getValue()));
    }

    /** Resistance takes away a fifth of the damage per level. */
    public void damage(double amount) {
        PotionEffect resistance = effects.get(PotionEffectType.DAMAGE_RESISTANCE);
        if (resistance != null) amount *= Math.max(0, 1 - 0.2 * (resistance.getAmplifier() + 1));
        if (!isDead()) setHealth(health - amount);
    }

    @Override
    public boolean isDead() {
        return super.isDead() || health <= 0;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attribute == Attribute.GENERIC_MAX_HEALTH ? maxHealth : null;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean addPotionEffects(Collection<PotionEffect> effects) {
        effects.forEach(this::addPotionEffect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    /** Walks the line of sight in steps of 0.1; the first block not in transparent (null: air only), else the block at maxDistance. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location point = getEyeLocation();
        Vector step = point.getDirection().multiply(0.1);
        Block block = point.getBlock();
        for (int i = 0; i <= maxDistance * 10; i++, point.add(step)) {
            block = point.getBlock();
            Material type = block.getType();
            if (transparent == null ? !type.isAir() : !transparent.contains(type)) return block;
        }
        return block;
    }

    /** A dead entity is removed after 20 ticks; burning costs 1 health every 20 ticks; effects run out. */
    @Override
    public void tick() {
        if (isDead()) {
            if (++deathTicks >= 20) remove();
            return;
        }
        super.tick();
        if (getFireTicks() > 0) {
            if (getFireTicks() % 20 == 0) damage(1);
            setFireTicks(getFireTicks() - 1);
        }
        effects.replaceAll((type, effect) -> new PotionEffect(type, effect.getDuration() - 1, effect.getAmplifier()));
        effects.values().removeIf(effect -> effect.getDuration() <= 0);
    }
}
