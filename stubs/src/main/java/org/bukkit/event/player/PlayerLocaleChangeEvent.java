// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a client changed its language.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLocaleChangeEvent extends PlayerEvent {
    private final String locale;

    public PlayerLocaleChangeEvent(Player who, String locale) {
        super(who);
        this.locale = locale;
    }

    public String getLocale() { return locale; }
}
