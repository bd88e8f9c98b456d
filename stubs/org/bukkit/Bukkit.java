// Stand-in of the server API, which no registry here serves: only the members this plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static final Collection<Player> onlinePlayers = new ArrayList<>();

    /** The players online in the stand-in server; StandInServer adds them as they join. */
    public static Collection<Player> getOnlinePlayers() {
        return onlinePlayers;
    }
}
