package tsp.chatcore.cmds;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import tsp.chatcore.ChatCore;

public class ClearChat implements CommandExecutor {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public ClearChat (ChatCore instance) {
		this.plugin = instance;
	}
	
	// CommandExecutor Method:
	// This goes off when a player executes the '/clearchat' command.
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// ### Permissions ### //
		
		if(sender.hasPermission(plugin.getConfig().getString("permissions.clearchat"))) {
			
			// ### Main ### //
			
			// The Actual Command:
			
			if(args.length == 0) {
				
				// Try and Catch if something goes wrong.
				try {
					
					// Loops depending on what you set in the config.
					for(int x = 0; x < Integer.parseInt(plugin.getConfig().getString("clearchat-lines")); x++) {
						// Message which broadcasts with a space; which will result in a clear chat effect.
						Bukkit.broadcastMessage(" ");
					}
					
					// Broadcast chatcleared message, with PlaceHolderAPI.setPlaceholders.
					Bukkit.broadcastMessage(setcolor(PlaceholderAPI.setPlaceholders(sender instanceof OfflinePlayer ? (OfflinePlayer) sender : null, plugin.getConfig().getString("messages.chatcleared"))));
					
				} catch(NumberFormatException e) {
					
					sender.sendMessage(setcolor(plugin.getConfig().getString("messages.checkconsole")));
					
					// Warning if you mess up the config.
					plugin.getLogger().warning("ERROR: 'clearchat-lines' must have a numbered value (Integer)");
				}
				
			}
			
		} else {
			
			// Sends a no permission message from the config. 
			sender.sendMessage(setcolor(plugin.getConfig().getString("messages.nopermission")));
			
		}
		return true;
		
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
