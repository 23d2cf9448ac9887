package tsp.chatcore.cmds;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import tsp.chatcore.ChatCore;

public class MuteChat implements CommandExecutor, Listener {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public MuteChat(ChatCore instance) {
		this.plugin = instance;
	}

	// Command Method:
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Ensures the player has permission to execute this command.
		if(sender.hasPermission(plugin.getConfig().getString("permissions.mutechat"))) {
			if(!plugin.mutechat.isEmpty()) {
				
				// If the chat is muted, then the command will clear the list, resulting in
				// the unmuting of the chat; So no players will be muted.
				plugin.mutechat.clear();
				Bukkit.broadcastMessage(setcolor(PlaceholderAPI.setPlaceholders(sender instanceof OfflinePlayer ? (OfflinePlayer) sender : null, plugin.getConfig().getString("messages.chatmuted-off"))));
			} else {
				// Loops through all the online players and adds them to the mutechat list.
				for(Player all : Bukkit.getOnlinePlayers()) {
					plugin.mutechat.add(all);
				}
				Bukkit.broadcastMessage(setcolor(PlaceholderAPI.setPlaceholders(sender instanceof OfflinePlayer ? (OfflinePlayer) sender : null, plugin.getConfig().getString("messages.chatmuted"))));
			}
		} else {
			sender.sendMessage(setcolor(plugin.getConfig().getString("messages.nopermission")));
		}
		
		return true;
		
	}
	
	// Event that goes off when a player sends a message in the chat.
	// Also, this will check to see if the player is within the mutechat list.
	// If they are, their message will be cancelled, resulting in no messages being sent.
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent e) {
		if(plugin.mutechat.contains(e.getPlayer())) {
			if(e.getPlayer().hasPermission(plugin.getConfig().getString("permissions.mutechat-bypass"))) {
				
			} else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(setcolor(plugin.getConfig().getString("messages.chatismuted")));
			}
		}
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		
		// If the mutechat list is not empty, meaning the chat is muted, then it will add the player.
		if(!plugin.mutechat.isEmpty()) {
			plugin.mutechat.add(e.getPlayer());
			e.getPlayer().sendMessage(setcolor(plugin.getConfig().getString("messages.chatismuted")));
		}
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
