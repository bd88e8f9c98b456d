// Stand-in of the server API, which no registry here serves: only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    // Both set by StandInServer from plugin.yml before onEnable.
    final Map<String, Command> commands = new HashMap<>();
    File dataFolder;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command plugin.yml declares under this name, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(new File(dataFolder, "config.yml"));
    }

    /** Rereads config.yml from the data folder, over the config.yml bundled in the jar. */
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"),
                    file.exists() ? new FileInputStream(file) : null);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }
}
