// Stand-in of the server that loads the plug-in, since no registry here serves it. It loads the class
// that plugin.yml names under main:, enables it and reads lines from standard input:
//   join NAME [NODE ...]   NAME comes online holding those permission nodes
//   NAME /cmd words...     NAME types a command
//   /cmd words...          the console types it; it holds every permission
//   stop                   disables the plug-in and ends, as the end of input does
// Every message a sender gets is printed as "[NAME] text".
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("plugin.yml is not on the classpath");
            }
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        if (commands != null) {
            commands.forEach((name, command) -> plugin.commands.put(name,
                    new Command(command == null ? null : (String) command.get("usage"))));
        }
        Bukkit.getOnlinePlayers().clear();
        plugin.onEnable();

        CommandSender console = new CommandSender("console", null, out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("join") && words.length > 1) {
                Bukkit.getOnlinePlayers().add(new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)), out));
                continue;
            }
            CommandSender sender = words[0].startsWith("/") ? console : online(words[0]);
            int at = sender == console ? 0 : 1;
            if (sender == null || words.length <= at || !words[at].startsWith("/")) {
                if (!words[0].isEmpty()) {
                    out.println("Type: join NAME [NODE ...], NAME /command words, /command words or stop");
                }
                continue;
            }
            String label = words[at].substring(1);
            Command command = plugin.getCommand(label);
            if (command == null) {
                sender.sendMessage("Unknown command");
            } else {
                command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
            }
        }
        plugin.onDisable();
    }

    private static Player online(String name) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }
}
