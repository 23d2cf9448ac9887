// Stand-in for the Bukkit server API, written from this plug-in's calls.
package org.bukkit;

public interface OfflinePlayer {

	String getName();

	boolean hasPlayedBefore();
}
