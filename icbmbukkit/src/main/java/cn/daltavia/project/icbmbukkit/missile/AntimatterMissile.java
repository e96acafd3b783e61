/*
 * Antimatter missile whose effect, after the base message, clears every block in a radius-50
 * sphere around the impact and kills each living entity found in the same radius.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.SphereFromCenterPos;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.LivingEntity;

public class AntimatterMissile extends AbstractMissile {
    public AntimatterMissile(Location src, Location dst, CommandSender shooter) {
        super(src, dst, shooter);
    }

    @Override
    void explosionEffect() {
        super.explosionEffect();
        List<Location> sphere = new SphereFromCenterPos(finalLocation, 50, false).iter();

        for (Location loc : sphere) {
            loc.getBlock().setType(Material.AIR);
        }

        List<UUID> sphereLivingEntities = new SphereLivingEntitiesFromCenterPos(finalLocation, 50).iter();

        for (UUID uuid : sphereLivingEntities) {
            LivingEntity livingEntity = (LivingEntity) Bukkit.getEntity(uuid);

            if (livingEntity instanceof EnderDragon) {
                // The ender dragon has its health set to zero; every other entity takes damage
                // equal to its current health.
                livingEntity.setHealth(0.0);
            } else {
                livingEntity.damage(livingEntity.getHealth());
            }
        }

        playSound(finalLocation, "icbmbukkit:sound.antimatter_missile_explosion");
    }
}
