/*
 * When an arrow named FragmentationMissile hits something, creates a strength-2 explosion where it
 * landed and then removes the arrow.
 */
package cn.daltavia.project.icbmbukkit.listener;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class FragmentationMissileRecycler implements Listener {
    @EventHandler
    public void onProjectileHitEvent( ProjectileHitEvent event ) {
        Entity entity = event.getEntity();
        if( entity.getType() == EntityType.ARROW && "FragmentationMissile".equals(entity.getCustomName()) ) {
            entity.getWorld().createExplosion(entity.getLocation(), 2.0f);
            // Removes the arrow so it does not stay lodged where it hit.
            entity.remove();
        }
    }
}
