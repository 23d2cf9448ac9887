// Stand-in for PlaceholderAPI, written from this plug-in's calls: it fills %player_name% alone, and nothing without a player.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {

	public static String setPlaceholders(OfflinePlayer player, String text) {
		return player == null ? text : text.replace("%player_name%", player.getName());
	}
}
