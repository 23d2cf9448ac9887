package tsp.chatcore.cmds;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import tsp.chatcore.ChatCore;

public class JoinMessage implements Listener {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public JoinMessage(ChatCore instance) {
		plugin = instance;
	}
	
	// Event that goes off when a player joins the server.
	@EventHandler
	public void join(PlayerJoinEvent e) {
		
		// Stops the server's own join message, as this one takes its place.
		e.setJoinMessage(null);
		
		// Compares whether the player has played before or not.
		if(e.getPlayer().hasPlayedBefore()) {
			Bukkit.broadcastMessage(setcolor(PlaceholderAPI.setPlaceholders(e.getPlayer(), setcolor(plugin.getConfig().getString("messages.join").replace("%player%", e.getPlayer().getName())))));
		} else {
			Bukkit.broadcastMessage(setcolor(PlaceholderAPI.setPlaceholders(e.getPlayer(), setcolor(plugin.getConfig().getString("messages.join-new").replace("%player%", e.getPlayer().getName())))));
		}
	}
	
	// Event that goes off when a player quits the server.
	@EventHandler
	public void quit(PlayerQuitEvent e) {
		e.setQuitMessage(null);
		Bukkit.broadcastMessage(setcolor(PlaceholderAPI.setPlaceholders(e.getPlayer(), setcolor(plugin.getConfig().getString("messages.quit").replace("%player%", e.getPlayer().getName())))));
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
