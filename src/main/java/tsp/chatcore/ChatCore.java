package tsp.chatcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import tsp.chatcore.cmds.AntiSwear;
import tsp.chatcore.cmds.Chat;
import tsp.chatcore.cmds.ClearChat;
import tsp.chatcore.cmds.CommandSpy;
import tsp.chatcore.cmds.FakeJoin;
import tsp.chatcore.cmds.FakeQuit;
import tsp.chatcore.cmds.JoinMessage;
import tsp.chatcore.cmds.MuteChat;
import tsp.chatcore.cmds.StaffChat;

public class ChatCore extends JavaPlugin {
	
	// Variables
	
	// Synchronized, as the chat event reads it off the main thread.
	public List<Player> mutechat = Collections.synchronizedList(new ArrayList<Player>());
	
	// Method that goes off when the plugin is enabled.
	public void onEnable() {
		
		// ### Configuration ### //
		
		saveDefaultConfig();
		
		// ### Commands ### //
		
		// One CommandSpy serves as the command and the listener, so both share its list.
		CommandSpy commandspy = new CommandSpy(this);
		this.getCommand("clearchat").setExecutor(new ClearChat(this));
		this.getCommand("mutechat").setExecutor(new MuteChat(this));
		this.getCommand("antiswear").setExecutor(new AntiSwear(this));
		this.getCommand("staffchat").setExecutor(new StaffChat(this));
		this.getCommand("fakejoin").setExecutor(new FakeJoin(this));
		this.getCommand("fakequit").setExecutor(new FakeQuit(this));
		this.getCommand("cmdspy").setExecutor(commandspy);
		
		// ### Events ### //
		
		Bukkit.getPluginManager().registerEvents(new MuteChat(this), this);
		Bukkit.getPluginManager().registerEvents(new AntiSwear(this), this);
		Bukkit.getPluginManager().registerEvents(new JoinMessage(this), this);
		Bukkit.getPluginManager().registerEvents(new Chat(this), this);
		Bukkit.getPluginManager().registerEvents(new FakeJoin(this), this);
		Bukkit.getPluginManager().registerEvents(new FakeQuit(this), this);
		Bukkit.getPluginManager().registerEvents(commandspy, this);
		
	}
}
