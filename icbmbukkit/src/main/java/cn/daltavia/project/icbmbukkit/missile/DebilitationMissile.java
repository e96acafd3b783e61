/*
 * Debilitation missile that, after the base message, gives every living entity within 25 blocks of
 * the impact the debilitation effect set and plays the gas sound it shares with the chemical
 * missile.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.icbmbukkit.ProjectConst;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;

public class DebilitationMissile extends AbstractMissile {
    public DebilitationMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();

        List<UUID> sphereEntities = new SphereLivingEntitiesFromCenterPos(finalLocation, 25).iter();

        for (UUID uuid : sphereEntities) {
            LivingEntity livingEntity = (LivingEntity) Bukkit.getEntity(uuid);
            livingEntity.addPotionEffects(ProjectConst.DEBILITATION_MISSILE_EFFECTS);
        }

        playSound(finalLocation, "icbmbukkit:sound.chemical_missile_and_debilitation_missile_gas_leak");
    }
}
