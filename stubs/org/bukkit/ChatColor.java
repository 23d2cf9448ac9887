// Stand-in for the Bukkit server API, written from this plug-in's calls.
package org.bukkit;

public final class ChatColor {

	// Each alt character before a colour or format code becomes the section sign and the code in lower case.
	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length - 1; i++) {
			if(chars[i] == alt && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
