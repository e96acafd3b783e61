/*
 * Removes any arrow whose custom name is exactly "Shrapnel Missile" as soon as it hits, so it
 * leaves nothing behind; the name check is case- and space-sensitive.
 */
package cn.daltavia.project.icbmbukkit.listener;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class ShrapnelMissileRecycler implements Listener {
    @EventHandler
    public void onProjectileHitEvent( ProjectileHitEvent event ) {
        Entity entity = event.getEntity();
        if( entity.getType() == EntityType.ARROW && "Shrapnel Missile".equals(entity.getCustomName()) )
            entity.remove();
    }
}
