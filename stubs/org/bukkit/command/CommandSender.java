// Stand-in of the server API, which no registry here serves: only the members this plug-in calls.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Set;

public class CommandSender {
    protected final String name;
    private final Set<String> permissions;
    private final PrintStream out;

    /** A null set of permissions holds every permission, as the console does. */
    public CommandSender(String name, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String name) {
        return permissions == null || permissions.contains(name);
    }
}
