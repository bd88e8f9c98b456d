/*
 * Helper channel command. Unlike the other channels, both sending and receiving are gated by the
 * fixed permission helperchat.use rather than a configured one. Only the message format comes from
 * the helper.* keys: prefix, name colour, separator and message colour.
 */
package com.sollavex.staffchat.commands;

import com.sollavex.staffchat.ChatChannels;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HC implements CommandExecutor{

	private ChatChannels plugin;
	public HC(ChatChannels plugin){
		this.plugin = plugin;
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label , String[] args){
        if(!(sender instanceof Player)){
            // Only players may use it; false makes Bukkit show the registered usage text.
            return false;
        }
        Player p = (Player) sender;
        if(p.hasPermission("helperchat.use")){
        	if(args.length == 0){
                p.sendMessage(plugin.color("&cUsage: /hc <message>"));
                return true;
            }
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i<args.length; i++){
                // Every argument gets one trailing space, so "/hc need help" becomes "need help "
                // with a space at the end.
                sb.append(args[i]).append(" ");
            }
            String message = sb.toString();
            for(Player online : Bukkit.getOnlinePlayers()){
                if(online.hasPermission("helperchat.use")){
                	// The sender also holds helperchat.use and so receives their own line; & codes
                	// typed in the message are coloured along with the format.
                	online.sendMessage(plugin.color(plugin.getConfig().getString("helper.prefix") + " " + plugin.getConfig().getString("helper.usernamecolor") + p.getName() + plugin.getConfig().getString("helper.separator") + " " + plugin.getConfig().getString("helper.messagecolor") + message));
                }
            }
        }else{
        	p.sendMessage(plugin.color("&cYou do not have enough permissions to execute this command!"));
        }
        return true;
    }
}
