/*
 * Tests CustomCommand, CustomEvent, Plugin's dependency check and Timer on top of ServerTest.
 * Commands are sent through server.dispatchCommand and checked through the received lists.
 * Listeners count Ping events, and timers are advanced by tick so their run counts can be
 * compared.
 */
package me.BellaTor.PrivateLibrary.SuperClass;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.BellaTor.PrivateLibrary.ServerTest;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.junit.Test;

public class SuperClassTest extends ServerTest {
	
	static class Ping extends Event {
	}
	
	/**
	 * Builds a command that echoes its arguments and can be reached by the given aliases. Each
	 * call registers a new command for the caller.
	 */
	private CustomCommand greet(List<String> aliases) {
		return new CustomCommand("greet", aliases, caller) {
			public void perform(CommandSender sender, String[] args) {
				sender.sendMessage("hello " + String.join(" ", args));
			}
		};
	}
	
	private CustomCommand plain(String name) {
		return new CustomCommand(name, caller) {
			public void perform(CommandSender sender, String[] args) {
				sender.sendMessage("ran");
			}
		};
	}
	
	/**
	 * Every listener built here adds each Ping it handles to the shared list, so the list size
	 * shows how many listeners got each event.
	 */
	private CustomEvent listener(final List<Event> got) {
		return new CustomEvent(caller) {
			@EventHandler
			public void on(Ping ping) {
				got.add(ping);
			}
		};
	}
	
	@Test
	public void commandReachesPerformByNameAndAlias() {
		CustomCommand command = greet(Arrays.asList("hi"));
		command.setConsole(true);
		command.addPermission("Greet.Use");
		command.addPermission("greet.extra");
		// Permission names are compared without case: GREET.EXTRA removes greet.extra, and the
		// lower-case grant at 658 satisfies Greet.Use.
		command.removePermission("GREET.EXTRA");
		command.setNotAllowedMessage("no");
		// The player lacks greet.use yet, so this call produces the "no" message instead of
		// running perform.
		server.dispatchCommand(player, "greet a");
		player.addAttachment(caller, "greet.use", true);
		server.dispatchCommand(player, "greet b");
		// The alias hi reaches the same perform as the command name.
		server.dispatchCommand(player, "hi c");
		server.dispatchCommand(server.getConsoleSender(), "greet d");
		assertEquals(Arrays.asList("no", "hello b", "hello c"), player.received);
		assertEquals(Arrays.asList("hello d"), server.getConsoleSender().received);
	}
	
	@Test
	public void commandRefusesWrongSenderMissingPermissionAndEmptyName() {
		CustomCommand command = plain("greet");
		// A command built without flags refuses both the console and the player with the default
		// disabled message.
		server.dispatchCommand(server.getConsoleSender(), "greet");
		server.dispatchCommand(player, "greet");
		command.setPlayer(true);
		command.setPermissions(new ArrayList<String>(Arrays.asList("a", "b")));
		player.addAttachment(caller, "a", true);
		// Holding only a fails, and the command runs only after b is granted as well, so every
		// listed permission is required.
		server.dispatchCommand(player, "greet");
		player.addAttachment(caller, "b", true);
		server.dispatchCommand(player, "greet");
		String refused = "§cThis command is disabled";
		assertEquals(Arrays.asList(refused), server.getConsoleSender().received);
		assertEquals(Arrays.asList(refused, refused, "ran"), player.received);
		assertThrows(IllegalArgumentException.class, () -> plain(""));
	}
	
	@Test
	public void listenersGetEventsOnceRegistered() throws Exception {
		List<Event> got = new ArrayList<Event>();
		// Neither listener gets the first Ping. After both are registered, once directly and once
		// through the caller, each gets the second Ping, which gives exactly two entries.
		CustomEvent first = listener(got), second = listener(got);
		Ping ping = new Ping();
		plugins.callEvent(ping);
		first.registerEvent();
		caller.registerEvent(second);
		plugins.callEvent(ping);
		assertEquals(Arrays.asList(ping, ping), got);
	}
	
	@Test
	public void checkFindsDependsAndDisablesWithoutOne() {
		ConsoleCommandSender console = server.getConsoleSender();
		caller.addDepend("PrivateLibrary");
		// The lower-case repeat adds no second entry, so the report lists PrivateLibrary on a
		// single line.
		caller.addDepend("privatelibrary");
		caller.setUseMessage(true);
		caller.check();
		assertEquals(Arrays.asList("§2Successfully loaded.", "§2Depend found:", "§e- §aPrivateLibrary §7[§d1§7]"), console.received);
		caller.addDepend("Missing");
		// With an unknown dependency, check disables the caller and reports the missing name,
		// which is expected at indexes 5 to 7 of the console lines.
		caller.check();
		assertFalse(caller.isEnabled());
		assertEquals(Arrays.asList("§cCould not find plugin.", "§c- §bMissing §7[§e1§7]", "§cPlugin disabled"),
				console.received.subList(5, 8));
		caller.removeDepend("Missing");
		caller.check();
		assertTrue(caller.checkDepends());
		assertEquals("§aCaricamento plugin...", caller.getMessage().get(1));
	}
	
	@Test
	public void timerCountsToMaxTimeThenCancels() {
		final int[] runs = {0};
		// delay 2, period 1, maxTime 3. Each run calls check, which advances getCurrentTime and
		// cancels the timer at 3, so 10 ticks still give only three runs.
		Timer timer = new Timer(caller, 2, 1, 3, false) {
			public void run() {
				runs[0]++;
				check();
			}
		};
		assertTrue(timer.isRunning());
		assertEquals(2, timer.getDelay());
		assertEquals(1, timer.getPeriod());
		tick(10);
		assertEquals(3, runs[0]);
		assertEquals(3, timer.getCurrentTime());
		assertFalse(timer.isRunning());
	}
	
	@Test
	public void pauseStopsTheTimerForThatLong() {
		final int[] runs = {0};
		Timer timer = new Timer(caller, 0, 1, 5, true) {
			public void run() {
				runs[0]++;
				check();
			}
		};
		tick(1);
		// pause(1) keeps the timer stopped through the next 15 ticks but not through 45, and
		// pause() with no argument reports whether it is still paused.
		timer.pause(1);
		assertTrue(timer.pause());
		tick(15);
		assertEquals(1, runs[0]);
		tick(30);
		assertFalse(timer.pause());
		// resumed, it still cancels at maxTime
		assertEquals(5, runs[0]);
		assertFalse(timer.isRunning());
	}
}
