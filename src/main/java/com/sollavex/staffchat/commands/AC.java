/*
 * Admin channel command. A player holding the permission named at admin.permission has the
 * arguments joined into one line and broadcast to every online player with that same permission,
 * the sender included. The line is formatted from the admin.* prefix, name colour, separator and
 * message colour.
 */
package com.sollavex.staffchat.commands;

import com.sollavex.staffchat.ChatChannels;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AC implements CommandExecutor{

	private ChatChannels plugin;
	public AC(ChatChannels plugin){
		this.plugin = plugin;
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label , String[] args){
		String permission = plugin.getConfig().getString("admin.permission");
        if(!(sender instanceof Player)){
            // Console and other non-player senders are refused; returning false makes Bukkit show
            // the command's usage text.
            return false;
        }
        Player p = (Player) sender;
        if(p.hasPermission(permission)){
        	if(args.length == 0){
                p.sendMessage(plugin.color("&cUsage: /ac <message>"));
                return true;
            }
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i<args.length; i++){
                // Each word is followed by one space, so "/ac hi all" yields "hi all " with a
                // trailing space.
                sb.append(args[i]).append(" ");
            }
            String message = sb.toString();
            for(Player online : Bukkit.getOnlinePlayers()){
                if(online.hasPermission(permission)){
                	// Config is read on every send, so a /ccr reload applies at once; colouring
                	// the whole line also translates & codes the sender typed.
                	online.sendMessage(plugin.color(plugin.getConfig().getString("admin.prefix") + " " + plugin.getConfig().getString("admin.usernamecolor") + p.getName() + plugin.getConfig().getString("admin.separator") + " " + plugin.getConfig().getString("admin.messagecolor") + message));
                }
            }
        }else{
        	p.sendMessage(plugin.color("&cYou do not have enough permissions to execute this command!"));
        }
        return true;
    }
}
