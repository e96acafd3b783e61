// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): something that happened, passed to listeners.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() { return getClass().getSimpleName(); }

    public enum Result { DENY, DEFAULT }
}
