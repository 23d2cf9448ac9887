// Stand-in for PlaceholderAPI, written from this plug-in's calls: it fills %player_name% alone.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {

	public static String setPlaceholders(OfflinePlayer player, String text) {
		return text.replace("%player_name%", player.getName());
	}
}
