/*
 * Drives the plug-in end to end through the stub Server and checks what it prints. Before each
 * test the saved config is deleted, standard output is swapped for a buffer, and the plug-in is
 * loaded from target/classes with players ann, who holds sm.socialspy, bob and cat. Each test
 * types command lines through type and compares the captured [sender] text; stop puts the real
 * output back.
 */
package me.mitalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MessageTest{

	PrintStream console = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Deleting this before each load lets the plug-in copy a fresh default config, so one test's
	 * edits never reach the next.
	 */
	File config = new File("plugins/SimpleMessaging/config.yml");
	Server server;

	@Before
	public void start() throws Exception{
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Each player is written name:permissions, with the permissions split on commas.
		server = Server.load("target/classes", "ann:sm.socialspy", "bob", "cat");
	}

	@After
	public void stop(){
		System.setOut(console);
	}

	String type(String... lines) throws Exception{
		// Reset first, so the result holds only what these lines printed, in the order they were
		// typed.
		out.reset();
		for(String line : lines){
			server.dispatch(line);
		}
		return out.toString("UTF-8");
	}

	void edit(String from, String to) throws Exception{
		// Replaces every occurrence across the whole file; the plug-in only sees the change after
		// a reload or a new load.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace(from, to));
	}

	@Test
	public void enableSavesConfigReadsSwitchesAndRegisters(){
		assertTrue(config.exists());
		// Assumes the plug-in registered itself as the first listener.
		Message plugin = (Message) Bukkit.getServer().getPluginManager().listeners.get(0);
		assertTrue(plugin.UseTitle && plugin.UseSound && plugin.UseEffect && plugin.SocialSpy);
	}

	@Test
	public void helpListsCommands() throws Exception{
		assertTrue(type("ann SM").contains("/socialspy \u00a76Admin Command"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception{
		edit("' -> '", "' to '");
		assertTrue(type("ann smreload").contains("SimpleMessaging Config Reloaded"));
		assertTrue(type("ann msg bob hi").contains("[bob] \u00a76ann\u00a77 to \u00a7bbob: \u00a77hi"));
	}

	@Test
	public void socialSpyTogglesCopies() throws Exception{
		assertEquals("[ann] \u00a7aSocialSpy Enabled\n", type("ann spy"));
		assertTrue(type("bob msg cat hi").contains("[ann] \u00a76bob\u00a77 -> \u00a7bcat: \u00a77hi"));
		assertEquals("[ann] \u00a7aSocialSpy Disabled\n", type("ann ss"));
		// With spy off, neither the message nor cat's reply may be copied to ann.
		assertFalse(type("bob msg cat hi", "cat r yo").contains("[ann]"));
	}

	@Test
	public void socialSpyRefusesPlayerWithoutPermission() throws Exception{
		assertEquals("", type("bob socialspy"));
	}

	@Test
	public void messageReachesBothWithSoundsEffectAndTitle() throws Exception{
		String text = "\u00a76ann\u00a77 -> \u00a7bbob: \u00a77hello there\n";
		assertEquals("[ann] " + text + "[bob] " + text + "[bob] sound ORB_PICKUP\n[bob] sound NOTE_PLING\n[bob] effect ENDER_SIGNAL\n"
				+ "[bob] title \u00a76New Message / \u00a77From: \u00a7bann (20/20/20 ticks)\n", type("ann tell bob hello there"));
	}

	@Test
	public void messageNeedsPlayerAndText() throws Exception{
		assertEquals("[ann] \u00a7c/Message {Player} {Message}\n", type("ann msg bob"));
		assertEquals("[ann] \u00a7cPlayer Not Found\n", type("ann m zed hi"));
	}

	@Test
	public void replyGoesToLastPartner() throws Exception{
		// ann last wrote to bob, then cat wrote to ann, so ann's reply goes to cat while bob's
		// goes back to ann.
		type("ann pm bob hi", "cat msg ann yo");
		assertTrue(type("ann reply back").contains("[cat] \u00a76ann\u00a77 -> \u00a7bcat: \u00a77back"));
		String reply = type("bob r thanks");
		assertTrue(reply.contains("[ann] \u00a76bob\u00a77 -> \u00a7bann: \u00a77thanks"));
		assertTrue(reply.contains("[ann] title \u00a76New Reply / \u00a77From: \u00a7bbob"));
	}

	@Test
	public void replyNeedsTextAndPartner() throws Exception{
		assertEquals("[ann] \u00a7c/Reply {Message}\n", type("ann reply"));
		// On a fresh server ann has no partner yet.
		assertEquals("[ann] \u00a7cPlayer Not Found\n", type("ann r hi"));
	}

	@Test
	public void consoleGetsHelpAndReloadButNoPlayerCommands() throws Exception{
		assertTrue(type("console sm").contains("/smreload \u00a76Reload SimpleMessaging Config"));
		assertTrue(type("console smreload").contains("[console] \u00a7aSimpleMessaging Config Reloaded"));
		assertEquals("[console] \u00a7cPlayer Command Only!\n", type("console msg bob hi"));
	}

	@Test
	public void switchesOffLeaveOutSoundsEffectAndTitle() throws Exception{
		// Flips every switch in the file, then loads a new server so onEnable reads them.
		edit("true", "false");
		server = Server.load("target/classes", "ann", "bob");
		String text = "\u00a76ann\u00a77 -> \u00a7bbob: \u00a77hi\n";
		assertEquals("[ann] " + text + "[bob] " + text, type("ann msg bob hi"));
	}
}
