/*
 * Plugin entry point: enabling it writes missing config defaults to disk and binds six commands to
 * their executors. Each executor gets this plugin so it can read the shared configuration and
 * colour text through color.
 */
package com.sollavex.staffchat;

import com.sollavex.staffchat.commands.AC;
import com.sollavex.staffchat.commands.CCR;
import com.sollavex.staffchat.commands.EC;
import com.sollavex.staffchat.commands.HC;
import com.sollavex.staffchat.commands.MC;
import com.sollavex.staffchat.commands.SC;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatChannels extends JavaPlugin {
	
	@Override
    public void onEnable() {
		// Merges defaults from the bundled config into the loaded one, so the save below writes
		// out any keys absent on disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
        getCommand("sc").setExecutor(new SC(this));
        getCommand("ccr").setExecutor(new CCR(this));
        getCommand("hc").setExecutor(new HC(this));
        getCommand("mc").setExecutor(new MC(this));
        getCommand("ac").setExecutor(new AC(this));
        getCommand("ec").setExecutor(new EC(this));
    }

    @Override
    public void onDisable() {
    	// Rereads config.yml first, so edits made on disk without /ccr are not overwritten.
    	reloadConfig();
    	saveConfig();
    }
    
    // Color messages //
    public String color(String message){
        // Turns ampersand codes into Minecraft colour codes, so "&cHi" shows as red "Hi".
        return ChatColor.translateAlternateColorCodes('&', message); 
    }
}
