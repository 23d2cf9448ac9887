// The console start of the Bukkit server stand-in: it boots the plug-in with its data folder in plugins/ChatCore
// and reads lines until its input ends: join NAME [PERMISSION ...], quit NAME, NAME TEXT, /COMMAND ARGS.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

public class Console {

	public static void main(String[] args) throws Exception {
		Server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if(words[0].startsWith("/")) {
				Server.dispatchCommand(Server.console, line.trim().substring(1));
			} else if(words[0].equals("join") && words.length > 1) {
				Server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if(words[0].equals("quit") && words.length == 2 && Server.players.get(words[1]) != null) {
				Server.quit(words[1]);
			} else if(Server.players.get(words[0]) != null) {
				Server.chat(Server.players.get(words[0]), line.trim().substring(words[0].length()).trim());
			} else if(!words[0].isEmpty()) {
				System.out.println("Usage: join NAME [PERMISSION ...] | quit NAME | NAME TEXT | /COMMAND ARGS");
			}
		}
	}
}
