// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
