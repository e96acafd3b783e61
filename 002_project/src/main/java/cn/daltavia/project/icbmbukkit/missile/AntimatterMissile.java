/*
 * Clears every block in a sphere of radius 50 around the blast point to air. It then damages each
 * living entity found within radius 50. Both steps run after the base explosion message.
 */
package cn.daltavia.project.icbmbukkit.missile;

import cn.daltavia.project.spigotcommons.iterator.SphereFromCenterPos;
import cn.daltavia.project.spigotcommons.iterator.SphereLivingEntitiesFromCenterPos;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class AntimatterMissile extends AbstractMissile{


    public AntimatterMissile(Location src, Location dst, Player shooter) {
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
            LivingEntity livingEntity =(LivingEntity) Bukkit.getEntity(uuid);
            // The damage amount is the entity's current health read just before the call, for
            // example 14.0 for an entity at 14 of 20.
            livingEntity.damage(livingEntity.getHealth());
        }
    }
}
