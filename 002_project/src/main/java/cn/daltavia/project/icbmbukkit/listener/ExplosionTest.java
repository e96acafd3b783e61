/*
 * Broadcasts the event name to all online players whenever an entity or a block explodes, showing
 * which of the two explosion events fired.
 */
package cn.daltavia.project.icbmBukkit.Listener;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplosionTest implements Listener {
    @EventHandler
    public void onEntityExplodeEvent( EntityExplodeEvent event ) {
        Bukkit.broadcastMessage(event.getEventName());
    }
    @EventHandler
    public void onBlockExplodeEvent( BlockExplodeEvent event ) {
        Bukkit.broadcastMessage(event.getEventName());
    }
}
