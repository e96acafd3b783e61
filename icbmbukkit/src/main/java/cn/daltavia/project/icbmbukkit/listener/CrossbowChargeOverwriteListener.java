/*
 * Takes over crossbow shots by players whose first charged projectile is a plugin missile item.
 * The vanilla shot is cancelled, and outside creative mode one missile item is put back into the
 * shooter's inventory. With Multishot, each player's shots are counted in multiShootCounter and
 * only the third one is handled; the earlier ones are just cancelled.
 */
package cn.daltavia.project.icbmbukkit.listener;

import cn.daltavia.project.icbmbukkit.manager.ItemStackManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CrossbowMeta;

public class CrossbowChargeOverwriteListener implements Listener {
    /**
     * Per-player count of Multishot shoot events. An entry is removed once it reaches 3, so the
     * count restarts at 1 on the next volley.
     */
    private final Map<UUID, Integer> multiShootCounter = new HashMap<>();
    @EventHandler
    public void onEntityShootBow(EntityShootBowEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Player player = (Player) event.getEntity();
        // event may cause by bow & crossbow
        if (Material.CROSSBOW != event.getBow().getType()) return;
        CrossbowMeta crossbowMeta = (CrossbowMeta) event.getBow().getItemMeta();
        List<ItemStack> chargedProjectiles = crossbowMeta.getChargedProjectiles();
        // Only the first charged projectile decides whether this listener acts.
        if (!ItemStackManager.isItemStackMissile(chargedProjectiles.get(0))) return;
        if (crossbowMeta.getEnchants().containsKey(Enchantment.MULTISHOT)) {
            // multishot fires several projectiles; only the third call per player goes on
            multiShootCounter.merge(player.getUniqueId(), 1, Integer::sum);
            // First event: count 1, cancelled. Second: 2, cancelled. Third: 3, entry removed, and
            // handling goes on.
            if (multiShootCounter.get(player.getUniqueId()) != 3) {
                event.setCancelled(true);
                return;
            }
            multiShootCounter.remove(player.getUniqueId());
        }
        // The charged stack's amount is forced to 1 before it is added, so exactly one missile is
        // handed back per handled shot.
        if (GameMode.CREATIVE != player.getGameMode()) {
            ItemStack missileItemStack = chargedProjectiles.get(0);
            missileItemStack.setAmount(1);
            player.getInventory().addItem(missileItemStack);
        }
        // Every handled shot is cancelled, so no vanilla projectile leaves the crossbow.
        event.setCancelled(true);
    }
}
