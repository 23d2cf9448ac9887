// Stand-in for a Bukkit server's online player, written from this plug-in's calls.
package server;

import java.util.List;

import org.bukkit.entity.Player;

public class OnlinePlayer extends Sender implements Player {

	private final boolean playedBefore;

	public OnlinePlayer(String name, List<String> permissions, boolean playedBefore) {
		super(name, permissions);
		this.playedBefore = playedBefore;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}
}
