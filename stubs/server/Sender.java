// Stand-in for a Bukkit server's command sender, written from this plug-in's calls:
// it keeps each message it receives and prints it as [NAME] text.
package server;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Sender implements CommandSender {

	private final String name;
	private final List<String> permissions;
	public final List<String> received = new ArrayList<String>();

	public Sender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	// '*' stands for every permission.
	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission);
	}

	public String getName() {
		return name;
	}
}
