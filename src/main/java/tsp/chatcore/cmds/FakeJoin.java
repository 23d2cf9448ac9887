/*
 * Broadcasts a made-up join line for the name given as the only argument, using the same
 * messages.join text JoinMessage sends for returning players, but with no PlaceholderAPI step.
 */
package tsp.chatcore.cmds;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

import tsp.chatcore.ChatCore;

public class FakeJoin implements Listener, CommandExecutor {
	
	private ChatCore plugin;
	public FakeJoin (ChatCore instance) {
		this.plugin = instance;
	}

	// Command Method
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any other argument count, such as a name with a space in it, gets the usage line
		// instead.
		if(args.length == 1) {
		String fakename = args[0];
		Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.join").replace("%player%", fakename)));
		} else {
			sender.sendMessage(setcolor(plugin.getConfig().getString("messages.usage").replace("%usage%", "Usage: /fakejoin <fake-user>")));
		}
		return true;
	}
 	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
}
