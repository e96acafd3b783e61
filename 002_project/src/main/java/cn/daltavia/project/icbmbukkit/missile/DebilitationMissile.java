/*
 * Applies the potion effects in ProjectConst.DEBILITATION_MISSILE_EFFECTS to each living entity
 * within radius 25 of the blast point. This happens after the base explosion message.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class DebilitationMissile extends AbstractMissile{


    public DebilitationMissile(Location src, Location dst, Player shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        List<UUID> sphereEntities = new SphereLivingEntitiesFromCenterPos(finalLocation, 25).iter();
        // Entities are found by UUID and resolved with Bukkit.getEntity, so the search runs at the
        // moment of impact.
        for (UUID uuid : sphereEntities) {
            LivingEntity livingEntity = (LivingEntity) Bukkit.getEntity(uuid);
            livingEntity.addPotionEffects(ProjectConst.DEBILITATION_MISSILE_EFFECTS);
        }
    }
}
