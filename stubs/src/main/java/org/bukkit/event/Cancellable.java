// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): an event a listener may cancel.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
