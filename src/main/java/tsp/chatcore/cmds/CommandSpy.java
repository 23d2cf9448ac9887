/*
 * Lets in-game players switch command spying on and off, and relays each player command to those
 * spying. onCommand adds or removes the sender in the cmdspy list, and the command handler reads
 * that list on every command event. ChatCore registers one instance as both executor and listener,
 * since a second instance would hold its own empty list and relay nothing.
 */
package tsp.chatcore.cmds;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import tsp.chatcore.ChatCore;

public class CommandSpy implements CommandExecutor, Listener {
	
	// Holds the instance of the ChatCore class.
	private ChatCore plugin;
	public CommandSpy(ChatCore instance) {
		this.plugin = instance;
	}

	// Variables
	public ArrayList<Player> cmdspy = new ArrayList<Player>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Permissions
		if(sender.hasPermission(plugin.getConfig().getString("permissions.commandspy"))) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
			// Running the command again removes the player, so each use flips spying between on
			// and off.
			if(cmdspy.contains(p)) {
				cmdspy.remove(p);
				p.sendMessage(setcolor(plugin.getConfig().getString("messages.cmdspy-off")));
			} else {
				cmdspy.add(p);
				p.sendMessage(setcolor(plugin.getConfig().getString("messages.cmdspy-on")));
			}
		} else {
			sender.sendMessage("Only for in-game players!");
		}
		} else {
			sender.sendMessage(setcolor(plugin.getConfig().getString("messages.nopermission")));
		}
		return true;
	}
	
	// ### Events ### //
	
	@EventHandler
	public void command(PlayerCommandPreprocessEvent e) {
		// Example: when Alex runs a command, every listed spy with notify permission gets the
		// cmdspy-format line with %player% and %cmd% filled in, and Alex is skipped even while
		// spying.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(all.hasPermission(plugin.getConfig().getString("permissions.notify"))) {
				if(all != e.getPlayer() && cmdspy.contains(all)) {
					all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("cmdspy-format").replace("%player%", e.getPlayer().getName()).replace("%cmd%", e.getMessage())));
				}
			}
		}
	}
	
	public String setcolor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
