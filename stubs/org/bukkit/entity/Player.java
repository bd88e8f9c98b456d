// Stand-in of the server API, which no registry here serves: only the members this plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name, Set<String> permissions, PrintStream out) {
        super(name, permissions, out);
    }

    public String getName() {
        return name;
    }
}
