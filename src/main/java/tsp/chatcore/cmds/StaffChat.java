package tsp.chatcore.cmds;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tsp.chatcore.ChatCore;

public class StaffChat implements CommandExecutor {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public StaffChat(ChatCore instance) {
		this.plugin = instance;
	}

	// Command Method:
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Ensures the player has permission to execute this command.
		if(sender.hasPermission(plugin.getConfig().getString("permissions.staffchat"))) {
			
			// If there are arguments, so a message follows the command.
			if(args.length != 0) {
				
				// The following is used to get the full message.
				
				StringBuilder sb = new StringBuilder();
				
				// Loops through the message.
				for(int i = 0; i < args.length; i++) {
					sb.append(args[i]).append(" ");
				}
				
				// Put all "i"/arguments into one String.
				String s = sb.toString();
				String sc = PlaceholderAPI.setPlaceholders(sender instanceof OfflinePlayer ? (OfflinePlayer) sender : null, s);
				
				// Set's up the format.
				String format = plugin.getConfig().getString("staffchat-format").replace("%player%", sender.getName()).replace("%msg%", sc);
				
				// Goes through all players and sends a message if they have the staff chat permission.
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(all.hasPermission(plugin.getConfig().getString("permissions.staffchat"))) {
						all.sendMessage(setcolor(format));
					}
				}
			} else {
				sender.sendMessage(setcolor(plugin.getConfig().getString("messages.usage").replace("%usage%", "/sc <message>")));
			}
		} else {
			sender.sendMessage(setcolor(plugin.getConfig().getString("messages.nopermission")));
		}
		
		return true;
		
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
