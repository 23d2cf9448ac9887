// Stand-in for a Bukkit server, written from this plug-in's calls: one server in the process that loads
// the plug-in from its plugin.yml and hands it the online players' joins, quits, chat and commands.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {

	public static Handlers handlers;
	public static Map<String, OnlinePlayer> players;
	public static Sender console;
	private static Set<String> played;
	private static JavaPlugin plugin;

	// Creates the main class of plugin.yml, with its data folder under the plugins folder, and enables it.
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		handlers = new Handlers();
		players = new LinkedHashMap<String, OnlinePlayer>();
		played = new HashSet<String>();
		console = new Sender("CONSOLE", Collections.singletonList("*"));
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for(String name : commands.keySet()) {
			PluginCommand command = new PluginCommand();
			plugin.commands.put(name, command);
			Object aliases = commands.get(name).get("aliases");
			for(Object alias : aliases == null ? Collections.emptyList() : (List<Object>) aliases) {
				plugin.commands.put(alias.toString(), command);
			}
		}
		plugin.onEnable();
		return plugin;
	}

	// A name has played before from its second join in this run on. The join and quit messages follow the handlers.
	public static OnlinePlayer join(String name, String... permissions) {
		OnlinePlayer player = new OnlinePlayer(name, Arrays.asList(permissions), !played.add(name));
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		handlers.callEvent(event);
		broadcastUnlessNull(event.getJoinMessage());
		return player;
	}

	public static void quit(String name) {
		PlayerQuitEvent event = new PlayerQuitEvent(players.get(name), "§e" + name + " left the game");
		handlers.callEvent(event);
		players.remove(name);
		broadcastUnlessNull(event.getQuitMessage());
	}

	// A handler that sets the event's join or quit message to null keeps the server from sending it.
	private static void broadcastUnlessNull(String message) {
		if(message != null) {
			Bukkit.broadcastMessage(message);
		}
	}

	// The player runs the text as a command when it starts with '/', else chats it unless a handler cancels it.
	public static void chat(OnlinePlayer player, String text) {
		if(text.startsWith("/")) {
			handlers.callEvent(new PlayerCommandPreprocessEvent(player, text));
			dispatchCommand(player, text.substring(1));
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			handlers.callEvent(event);
			if(!event.isCancelled()) {
				Bukkit.broadcastMessage("<" + player.getName() + "> " + event.getMessage());
			}
		}
	}

	// Runs a command line, given without its '/', for the sender.
	public static void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch(RuntimeException e) {
			System.out.println("Error in /" + words[0] + ": " + e);
		}
	}
}
