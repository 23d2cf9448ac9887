// Stand-in for the Bukkit server API, written from this plug-in's calls: it hands them to the one server.Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import server.Server;

public final class Bukkit {

	public static PluginManager getPluginManager() {
		return Server.handlers;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.players.values();
	}

	// Reaches every online player and the console; answers how many it reached.
	public static int broadcastMessage(String message) {
		for(Player player : Server.players.values()) {
			player.sendMessage(message);
		}
		Server.console.sendMessage(message);
		return Server.players.size() + 1;
	}
}
