package tsp.chatcore.cmds;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import tsp.chatcore.ChatCore;

public class Chat implements Listener {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public Chat(ChatCore instance) {
		plugin = instance;
	}

	// Event that goes off when a player sends a message in the chat.
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent e) {
		if(e.getPlayer().hasPermission(plugin.getConfig().getString("permissions.chatcolor"))) {
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		
		// Formats that List from the config.yml into the in game chat.
		for(String motd : plugin.getConfig().getStringList("motd")) {
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', motd.replace("%player%", e.getPlayer().getName())));
		}
	}
	
}
