/*
 * Handles /ccr for any sender type, players or console, holding the permission at
 * reload.permission. It rereads the configuration from disk, and every channel command sees the
 * change because each one reads config on use.
 */
package com.sollavex.staffchat.commands;

import com.sollavex.staffchat.ChatChannels;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CCR implements CommandExecutor {
    private ChatChannels plugin;

    public CCR(ChatChannels plugin) {
        this.plugin = plugin;
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	String permission = plugin.getConfig().getString("reload.permission");
        if (sender.hasPermission(permission)) {
            // Replaces the in-memory config with the current file contents.
            plugin.reloadConfig();
            sender.sendMessage(plugin.color("&aConfiguration file has been successfully reloaded!"));
        }else{
        	sender.sendMessage(plugin.color("&cYou do not have enough permissions to execute this command!"));
        }
        return true;
    }
}
