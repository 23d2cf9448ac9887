// Stand-in for the Bukkit server API, written from this plug-in's calls.
// A command from plugin.yml; the plug-in sets its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
