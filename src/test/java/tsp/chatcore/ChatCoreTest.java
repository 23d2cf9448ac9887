/*
 * Tests the ChatCore plug-in end to end against the stub server: each test loads the plug-in into
 * a fresh temporary plugins folder, joins players with chosen permissions, sends chat lines and
 * commands through Server, and checks the exact messages each sender's received list holds. Server
 * keeps its players, console and listeners in static fields, which every load replaces. Tests
 * therefore take the console only after loading, and usually join players through the helper so
 * that join messages don't shift the asserted indices.
 */
package tsp.chatcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.OnlinePlayer;
import server.Sender;
import server.Server;

class ChatCoreTest {

	/**
	 * JUnit makes a new directory for each test, so each test starts with no config.yml and
	 * enabling writes the default one.
	 */
	@TempDir
	File plugins;
	ChatCore plugin;
	Sender console;

	@BeforeEach
	void enable() throws Exception {
		// Load replaces the static handlers, players, played names and console, so no player or
		// message carries over from another test.
		plugin = (ChatCore) Server.load(plugins);
		console = Server.console;
	}

	// Joins a player and forgets what the join sent.
	OnlinePlayer join(String name, String... permissions) {
		// Joining broadcasts to every player and the console and may message the new player, so
		// all lists are cleared afterwards.
		OnlinePlayer player = Server.join(name, permissions);
		for(OnlinePlayer all : Server.players.values()) {
			all.received.clear();
		}
		console.received.clear();
		return player;
	}

	// ### Enabling ### //

	@Test
	void enablingWritesConfigAndKeepsAnExistingOne() throws Exception {
		// Load puts the data folder under plugins in the folder named by plugin.yml, which this
		// test expects to be ChatCore.
		File config = new File(plugins, "ChatCore/config.yml");
		// A relative path, so the test must run from the project root.
		byte[] own = Files.readAllBytes(new File("src/main/resources/config.yml").toPath());
		assertEquals(new String(own), new String(Files.readAllBytes(config.toPath())));
		for(String command : Arrays.asList("clearchat", "mutechat", "antiswear", "staffchat", "fakejoin", "fakequit", "cmdspy")) {
			assertNotNull(plugin.getCommand(command).getExecutor(), command);
		}
		// Reloading over an existing file must keep it, since the default is copied only when no
		// config.yml exists.
		Files.write(config.toPath(), "clearchat-lines: 3\n".getBytes());
		plugin = (ChatCore) Server.load(plugins);
		assertEquals("clearchat-lines: 3\n", new String(Files.readAllBytes(config.toPath())));
		// YAML reads 3 as a number, and getString gives its text.
		assertEquals("3", plugin.getConfig().getString("clearchat-lines"));
	}

	// ### ClearChat ### //

	@Test
	void clearChatSendsBlankLinesThenWhoCleared() {
		OnlinePlayer alice = join("Alice", "chatcore.clearchat");
		OnlinePlayer bob = join("Bob");
		Server.chat(alice, "/clearchat");
		// 100 single-space lines plus the notice give 101.
		assertEquals(101, bob.received.size());
		assertEquals(Collections.nCopies(100, " "), bob.received.subList(0, 100));
		assertEquals("§aThe chat was cleared by Alice.", bob.received.get(100));
		Server.chat(bob, "/clearchat");
		// Bob's denial is the 102nd message he receives, at index 101.
		assertEquals("§cYou do not have permission to do that.", bob.received.get(101));
		Server.dispatchCommand(console, "clearchat");
		// The console holds every permission: 102 messages plus another 101 give 203.
		assertEquals(203, bob.received.size());
	}

	@Test
	void clearChatWithLinesNotANumberWarns() {
		final List<String> log = new ArrayList<String>();
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
		// Set only in memory; the file on disk still holds the default.
		plugin.getConfig().set("clearchat-lines", "many");
		OnlinePlayer alice = join("Alice", "chatcore.clearchat");
		Server.chat(alice, "/clearchat");
		assertEquals(Arrays.asList("§cSomething went wrong, check the console."), alice.received);
		assertEquals(Arrays.asList("ERROR: 'clearchat-lines' must have a numbered value (Integer)"), log);
		// Nothing reaches the console, so no blank lines are sent when the value is not a number.
		assertTrue(console.received.isEmpty());
	}

	// ### MuteChat ### //

	@Test
	void muteChatCancelsChatUntilUnmuted() {
		OnlinePlayer alice = join("Alice", "chatcore.mutechat");
		OnlinePlayer bob = join("Bob");
		OnlinePlayer carl = join("Carl", "chatcore.mutechat-bypass");
		Server.chat(alice, "/mutechat");
		Server.chat(bob, "hi");
		Server.chat(carl, "still here");
		assertEquals(Arrays.asList("§cThe chat was muted by Alice.", "§cThe chat is muted.", "<Carl> still here"), bob.received);
		// Dave joins without the helper, so nothing is cleared from his list.
		OnlinePlayer dave = Server.join("Dave");
		Server.chat(dave, "hello");
		assertEquals("§cThe chat is muted.", dave.received.get(0));
		assertFalse(console.received.contains("<Dave> hello"));
		bob.received.clear();
		Server.chat(alice, "/mutechat");
		Server.chat(bob, "hi");
		Server.dispatchCommand(console, "mutechat");
		Server.chat(bob, "hi");
		// In order, Alice's second toggle unmutes, Bob chats, and the console mutes again; its
		// notice keeps %player_name% unfilled.
		assertEquals(Arrays.asList("§aThe chat was unmuted by Alice.", "<Bob> hi", "§cThe chat was muted by %player_name%.", "§cThe chat is muted."), bob.received);
	}

	// ### AntiSwear ### //

	@Test
	void antiSwearBlocksListedWordsWhileOn() {
		OnlinePlayer alice = join("Alice", "chatcore.notify");
		OnlinePlayer bob = join("Bob");
		OnlinePlayer carl = join("Carl", "chatcore.antiswear-bypass");
		// The upper-case word is still blocked, and staff with chatcore.notify see it in lower
		// case.
		Server.chat(bob, "oh DAMN");
		Server.chat(carl, "damn");
		assertEquals(Arrays.asList("§cYour message holds a blocked word.", "<Carl> damn"), bob.received);
		assertEquals(Arrays.asList("§7A message with §edamn §7was blocked.", "<Carl> damn"), alice.received);
	}

	@Test
	void antiSwearToggleIsSavedAndNeedsPermission() throws Exception {
		OnlinePlayer alice = join("Alice", "chatcore.antiswear-toggle");
		Server.chat(alice, "/antiswear");
		// The toggle is saved to disk at once, in block style, as a plain line.
		assertTrue(new String(Files.readAllBytes(new File(plugins, "ChatCore/config.yml").toPath())).contains("antiswear: false"));
		Server.chat(alice, "damn");
		Server.chat(alice, "/antiswear");
		// While the filter is off, the listed word goes out as normal chat.
		assertEquals(Arrays.asList("§cAnti swear is now off.", "<Alice> damn", "§aAnti swear is now on."), alice.received);
		OnlinePlayer bob = join("Bob");
		Server.chat(bob, "/antiswear");
		assertEquals(Arrays.asList("§cYou do not have permission to do that."), bob.received);
	}

	// ### StaffChat ### //

	@Test
	void staffChatReachesStaffOnly() {
		OnlinePlayer alice = join("Alice", "chatcore.staffchat");
		OnlinePlayer bob = join("Bob", "chatcore.staffchat");
		OnlinePlayer carl = join("Carl");
		// The sc alias, as listed in plugin.yml, reaches the same command as staffchat.
		Server.chat(alice, "/sc meet me");
		Server.chat(alice, "/staffchat");
		Server.chat(carl, "/sc hi");
		Server.dispatchCommand(console, "sc hi");
		// Each word is followed by a space, hence the trailing space; the console is shown as
		// CONSOLE.
		assertEquals(Arrays.asList("§b[Staff] Alice: meet me ", "§b[Staff] CONSOLE: hi "), bob.received);
		assertEquals(Arrays.asList("§b[Staff] Alice: meet me ", "§c/sc <message>", "§b[Staff] CONSOLE: hi "), alice.received);
		assertEquals(Arrays.asList("§cYou do not have permission to do that."), carl.received);
	}

	// ### FakeJoin and FakeQuit ### //

	@Test
	void fakeJoinAndFakeQuitBroadcastTheName() {
		OnlinePlayer alice = join("Alice");
		Server.chat(alice, "/fakejoin Bob");
		Server.chat(alice, "/fakequit Bob");
		Server.chat(alice, "/fakejoin");
		Server.chat(alice, "/fakequit Bob Carl");
		// With no name or with two names, only the sender gets the usage line and nothing is
		// broadcast.
		assertEquals(Arrays.asList("§eBob joined the game.", "§eBob left the game."), console.received);
		assertEquals(Arrays.asList("§eBob joined the game.", "§eBob left the game.", "§cUsage: /fakejoin <fake-user>", "§cUsage: /fakequit <fake-user>"), alice.received);
	}

	// ### CommandSpy ### //

	@Test
	void commandSpyShowsOthersCommandsWhileOn() {
		OnlinePlayer alice = join("Alice", "chatcore.commandspy", "chatcore.notify");
		OnlinePlayer bob = join("Bob");
		OnlinePlayer carl = join("Carl", "chatcore.notify");
		Server.chat(alice, "/cmdspy");
		Server.chat(bob, "/fakejoin Bob");
		Server.chat(alice, "/cmdspy");
		Server.chat(bob, "/fakequit Bob");
		// The spy line comes before the command's output because the server fires the preprocess
		// event before running the command; Alice's own /cmdspy is not reported to her.
		assertEquals(Arrays.asList("§aCommand spy is now on.", "§7[Spy] Bob: /fakejoin Bob", "§eBob joined the game.", "§cCommand spy is now off.", "§eBob left the game."), alice.received);
		// chatcore.notify alone shows no spy lines.
		assertEquals(Arrays.asList("§eBob joined the game.", "§eBob left the game."), carl.received);
		Server.dispatchCommand(console, "cmdspy");
		// The console already holds Bob's two broadcasts, so its reply is the third message.
		assertEquals("Only for in-game players!", console.received.get(2));
	}

	// ### JoinMessage ### //

	@Test
	void joinMessageTellsNewReturningAndLeavingPlayers() {
		Server.join("Alice");
		Server.quit("Alice");
		Server.join("Alice");
		// A name counts as played before from its second join; the server's default texts lack the
		// full stop, so these lines come from the plug-in.
		assertEquals(Arrays.asList("§dAlice joined for the first time!", "§eAlice left the game.", "§eAlice joined the game."), console.received);
	}

	// ### Chat ### //

	@Test
	void chatColoursOnlyForChatColorHolders() {
		OnlinePlayer alice = join("Alice", "chatcore.chatcolor");
		Server.chat(join("Bob"), "&ahi");
		Server.chat(alice, "&ahi");
		// & codes are translated only for chatcore.chatcolor holders.
		assertEquals(Arrays.asList("<Bob> &ahi", "<Alice> §ahi"), console.received);
	}

	@Test
	void chatSendsTheMotdOnJoin() {
		// Joined without the helper, so the messages sent during the join stay in the list; the
		// MOTD is expected second and third.
		OnlinePlayer alice = Server.join("Alice");
		assertEquals(Arrays.asList("§6Welcome, Alice!", "§7Be kind in the chat."), alice.received.subList(1, 3));
	}
}
