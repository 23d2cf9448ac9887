package tsp.chatcore.cmds;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import tsp.chatcore.ChatCore;

public class AntiSwear implements CommandExecutor, Listener {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public AntiSwear(ChatCore instance) {
		plugin = instance;
	}
	
	// CommandExecutor Method:
	// This goes off when a player executes the '/antiswear' command.
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// ### Permission ### //
		
		if(sender.hasPermission(plugin.getConfig().getString("permissions.antiswear-toggle"))) {
			
			// ### Main ### //
			
			// The Actual Commands:
			
			// Reads the Anti Swear boolean from the config.
			boolean antiswear = plugin.getConfig().getBoolean("antiswear");
			
			// If the AntiSwear boolean is true, then it will turn it false.
			if(antiswear) {
				antiswear = false;
				plugin.getConfig().set("antiswear", false);
				plugin.saveConfig();
				sender.sendMessage(setcolor(plugin.getConfig().getString("messages.antiswear-off")));
			}
			
			// If the AntiSwear boolean is false, then it will turn it true
			else {
				antiswear = true;
				plugin.getConfig().set("antiswear", true);
				plugin.saveConfig();
				sender.sendMessage(setcolor(plugin.getConfig().getString("messages.antiswear-on")));
			}
			
		} else {
			
			// Sends a no permission message from the config. 
			sender.sendMessage(setcolor(plugin.getConfig().getString("messages.nopermission")));
			
		}
		return true;
		
	}
	
// Main Events:	
	
	// Event that goes off when a player sends a message in the chat. 
	@EventHandler
	public void chat(AsyncPlayerChatEvent e) {
		
		// Sets up the boolean from the config.
		boolean antiswear = plugin.getConfig().getBoolean("antiswear");
		
		// If the AntiSwear bool is true.
		if(antiswear) {
			
			// For each word in the message that is in the 'antiswear-messages' list, the message will get cancelled.
			// Also ensure that the player doesn't have bypass permissions before the message gets cancelled.
			for(String word : e.getMessage().toLowerCase().split(" ")) {
				if(plugin.getConfig().getStringList("antiswear-messages").contains(word)) {
					if(e.getPlayer().hasPermission(plugin.getConfig().getString("permissions.antiswear-bypass"))) {
						// Nothing Happens
					} else {
						e.setCancelled(true);
						e.getPlayer().sendMessage(setcolor(plugin.getConfig().getString("messages.wordblocked")));
						
						// Loops through all the players and notifies those
						// with the notify permission.
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission(plugin.getConfig().getString("permissions.notify"))) {
								all.sendMessage(setcolor(plugin.getConfig().getString("messages.antiswear-notify").replace("%word%", word)));
							}
						}
					}
				}
			}
		}
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
