// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a client changed its language.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLocaleChangeEvent extends PlayerEvent {
    public PlayerLocaleChangeEvent(Player who, String locale) {
        super(who);
    }
}
