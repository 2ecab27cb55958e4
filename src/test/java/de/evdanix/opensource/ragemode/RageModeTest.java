/*
 * Drives whole games of the plugin through a ConsoleServer fed text lines such as join, tick, hit,
 * shoot and quit, then checks what the server printed and what the plugin wrote to its YAML files.
 * Each test starts from a cleared folder, writes its own game.yml and config.yml when it needs set
 * numbers, boots a fresh server and sends lines in batches. run returns only the output of its own
 * batch, so every assertion looks at one batch alone.
 */
package de.evdanix.opensource.ragemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

import standin.ConsoleServer;

/**
 * Plays the plugin on the stand-in server, which loads it from plugin.yml in a class loader of its
 * own for each test. The server's folder is surefire's working directory.
 */
public class RageModeTest {

	/**
	 * Everything the server prints lands here as UTF-8; run empties it before each batch.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;
	private JavaPlugin plugin;

	/**
	 * Runs before each test, so one test's files and max-players setting never carry into the
	 * next; deleting a file that is not there just returns false.
	 */
	@Before
	public void emptyFolder() {
		new File("plugins/RageMode/config.yml").delete();
		new File("plugins/RageMode/game.yml").delete();
		new File("server.properties").delete();
	}

	private void boot() throws Exception {
		// Autoflush is on, so each printed line is in the buffer before run turns it into text.
		server = new ConsoleServer(new PrintStream(out, true, "UTF-8"));
		// The plugin folder is the one holding the plugin.yml found on the test class path.
		plugin = server.load(new File(getClass().getResource("/plugin.yml").toURI()).getParentFile());
	}

	/** Boots set up: the lobby at 100.5 64 100 and spawn N at N 70 0. */
	private void boot(int minPlayers, int countdown) throws Exception {
		StringBuilder game = new StringBuilder("Spawn:\n  lobby: {world: world, x: 100.5, y: 64, z: 100}\n");
		// All twelve spawns are set, spawn N at N 70 0, so a test can tell from a teleport line
		// which spawn a player got, as with A on 1.0 and B on 2.0.
		for (int i = 1; i <= 12; i++) {
			game.append("  ").append(i).append(": {world: world, x: ").append(i).append(", y: 70, z: 0}\n");
		}
		write("plugins/RageMode/game.yml", game.toString());
		// MinPlayers is how many joins start the countdown, and countdown its length in seconds:
		// with 20, the test further down sees no start in 400 ticks and the start on tick 401.
		write("plugins/RageMode/config.yml", "Games: {StartGame: {MinPlayers: " + minPlayers + "}}\nGame: {StartGame: {countdown: " + countdown + "}}\n");
		boot();
	}

	/**
	 * Creates missing folders, then replaces the whole file.
	 */
	private static void write(String name, String text) throws IOException {
		Path path = Paths.get(name).toAbsolutePath();
		Files.createDirectories(path.getParent());
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get(name)), StandardCharsets.UTF_8);
	}

	/** What the server prints for these lines. */
	private String run(String... lines) throws IOException {
		// Emptying first keeps text of an earlier batch out, so an assertFalse cannot be tripped
		// by old output.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * For example times(25, "hit A B") gives the 25 kills that end a round.
	 */
	private static String[] times(int count, String line) {
		String[] lines = new String[count];
		Arrays.fill(lines, line);
		return lines;
	}

	/**
	 * The limit -1 keeps trailing empty pieces, so text ending in the part still counts it: "a-b-"
	 * split on "-" gives three pieces, count 2, and empty text gives 0. Quoting makes characters
	 * such as "." or "[" match literally.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void enablingWritesTheConfigAndGameFiles() throws Exception {
		boot();
		String config = read("plugins/RageMode/config.yml");
		assertTrue(config.contains("# # RageModeV1 by Alex Doe      #\n# # Config File"));
		// With no config.yml present, enabling writes the defaults: a 60-second countdown and 4
		// minimum players.
		assertTrue(config.contains("countdown: 60") && config.contains("MinPlayers: 4"));
		assertTrue(read("plugins/RageMode/game.yml").contains("# # Game Files"));
	}

	@Test
	public void setupCommandsStoreTheSpawnsForAdminsOnly() throws Exception {
		boot();
		// Admin holds rm.* and User nothing; setlobby and spawn store where the admin stands, so
		// the lobby gets world 10.5 65 -3 and spawn 12 the nether point, while help and an unknown
		// argument answer the admin and User is refused.
		String said = run("join Admin rm.*", "join User", "tp Admin world 10.5 65 -3", "Admin /rm setlobby",
				"tp Admin world_nether 7 80 2", "Admin /rm spawn 12", "Admin /rm help", "Admin /rm jump", "User /rm setlobby");
		assertTrue(said.contains("Admin <- [RageMode] Lobby spawn set!\n"));
		assertTrue(said.contains("Admin <- [RageMode] Spawn 12 set!\n"));
		assertTrue(said.contains("Admin <- [RageMode] Set Spawn - /rm spawn [1-12]\n"));
		assertTrue(said.contains("Admin <- [RageMode] ERROR use /rm help\n"));
		assertTrue(said.contains("User <- [RageMode] Keine Rechte!\n"));
		YamlConfiguration game = YamlConfiguration.loadConfiguration(new File("plugins/RageMode/game.yml"));
		assertEquals("world", game.getString("Spawn.lobby.world"));
		assertEquals(10.5, game.get("Spawn.lobby.x"));
		assertEquals("world_nether", game.getString("Spawn.12.world"));
		// Even the whole 80 comes back as 80.0, so the coordinates are stored as doubles.
		assertEquals(80.0, game.get("Spawn.12.y"));
	}

	@Test
	public void startCountsDownThenPutsPlayersOnSpawnsWithTheirItems() throws Exception {
		boot(4, 60);
		// One player online is too few for /start, which needs two; B then lacks rm.start, and
		// with A and B online the start goes through.
		assertTrue(run("join A rm.start", "A /start").contains("A <- [RageMode] Es müssen 2 Spieler Online sein!"));
		assertTrue(run("join B", "B /start").contains("B <- [RageMode] Keine Rechte!"));
		assertTrue(run("A /start").contains("A <- [RageMode] Starting Game"));
		// The forced countdown prints 15 countdown lines in 300 ticks and has not started yet; the
		// round begins on tick 301.
		String countdown = run("tick 300");
		assertEquals(15, count(countdown, "Es daurt noch"));
		assertFalse(countdown.contains("Game startet"));
		String round = run("tick 1");
		// The first player goes to spawn 1 and gets sword, bow and arrows in slots 0, 1 and 12, in
		// that order; the second goes to spawn 2.
		assertTrue(round.contains("A teleported to world 1.0 70.0 0.0\nA gets in slot 0: IRON_SWORD RageSword [HIDE_UNBREAKABLE]\n"
				+ "A gets in slot 1: BOW RageBow {ARROW_INFINITE=1} [HIDE_UNBREAKABLE]\nA gets in slot 12: ARROW\n"));
		assertTrue(round.contains("B teleported to world 2.0 70.0 0.0\n"));
	}

	@Test
	public void joinsGoToTheLobbyAndStartTheCountdownAtMinPlayers() throws Exception {
		boot(2, 20);
		// Reaching MinPlayers 2 starts the countdown; 2/20 is the online count over max-players,
		// which is 20 without a server.properties.
		String joined = run("join A", "join B");
		assertTrue(joined.contains("A teleported to world 100.0 64.0 100.0\n"));
		assertTrue(joined.contains("A <- [RageMode] B ist gejoint 2/20\n"));
		// 400 ticks is exactly the 20-second countdown; the start comes on the next tick.
		assertFalse(run("tick 400").contains("Game startet"));
		assertTrue(run("tick 1").contains("A <- [RageMode] Game startet"));
	}

	@Test
	public void quitsAreAnnouncedAndStopTheCountdownOrRoundBelowMinPlayers() throws Exception {
		boot(3, 20);
		// Three joins start the countdown; 100 ticks in, C leaves, and with two left even 1000
		// more ticks bring no start.
		run("join A", "join B", "join C", "tick 100");
		assertFalse(run("quit C", "tick 1000").contains("Game startet"));
		// Four players start a countdown that ends within the 1000 ticks, so the round is running.
		run("join C", "join D", "tick 1000");
		// D still counts while its quit is handled, hence 4/20.
		assertTrue(run("quit D").contains("A <- [RageMode] D ist geleavet 4/20\n"));
		assertTrue(run("hit A B").contains("gekillt"));
		// C's quit leaves two, below the 3 needed, which ends the round, so hits no longer kill.
		assertFalse(run("quit C", "hit A B").contains("gekillt"));
	}

	@Test
	public void hitsDuringTheRoundCountKillsOnTheSidebars() throws Exception {
		boot(2, 1);
		// In the lobby the hit is cancelled and counts no kill.
		String lobby = run("join A", "join B", "hit A B");
		assertTrue(lobby.contains("EntityDamageByEntityEvent cancelled"));
		assertFalse(lobby.contains("gekillt"));
		// 30 ticks cover the one-second countdown and start the round.
		run("tick 30");
		String kill = run("hit A B", "board B");
		assertTrue(kill.contains("B <- [RageMode] Du wurdest von A gekillt!\nA <- [RageMode] Du hast B gekillt!\n"));
		assertTrue(kill.contains("B teleported to world "));
		// B's sidebar after the first kill: a label at 19, B's own kills at 18, a spacer at 17,
		// then one line per player with kills, A 1 and B 0.
		assertTrue(kill.contains("\n  19 Your Kills\n  18 0\n  17   \n  16 A 1\n  15 B 0\n"));
		// 23 more hits bring A to 24 kills; the remaining-kills message comes once each from 5
		// left at 20 kills down to 1 left at 24.
		String close = run(times(23, "hit A B"));
		for (int left = 5; left >= 1; left--) {
			assertEquals(1, count(close, "Der Spieler A braucht noch " + left + " Kills!"));
		}
		// An arrow counts for its shooter, so B's shot kills A.
		assertTrue(run("shoot B A").contains("A <- [RageMode] Du wurdest von B gekillt!"));
		String own = run("shoot A A", "board A");
		assertTrue(own.contains("A <- [RageMode] Du hast dich selbst gekillt!"));
		// A drops from 24 kills to 23 between the close run and this board, while B has 1 from the
		// shot.
		assertTrue(own.contains("\n  18 23\n  17   \n  16 A 23\n  15 B 1\n"));
		// Fewer than 12 of A's twelve respawns are on spawn 1, so respawns do not all go to one
		// spawn.
		assertTrue(count(run(times(12, "shoot B A")), "A teleported to world 1.0 ") < 12);
	}

	@Test
	public void theTwentyFifthKillWinsAndTheServerRestarts() throws Exception {
		boot(2, 1);
		run("join A", "join B", "tick 30");
		// The 25th hit wins: a broadcast, a title for each player, then both go to the lobby.
		String end = run(times(25, "hit A B"));
		assertTrue(end.contains("[broadcast] [RageMode] The User A won the Game!\n"));
		assertTrue(end.contains("B title: The User A /  won the Game!\n"));
		assertTrue(end.contains("A teleported to world 100.0 64.0 100.0\n") && end.contains("B teleported to world 100.0 64.0 100.0\n"));
		// B's lobby teleport is the last teleport of the batch, so nothing sends B back to a spawn
		// after the win.
		assertTrue(end.substring(end.lastIndexOf("B teleported")).startsWith("B teleported to world 100.0 64.0 100.0\n"));
		assertTrue(run("tick 3", "board B").contains("\n  11 Finished\n  10   \n  3 Winner\n  2 [A]\n"));
		// No kick within 300 ticks of the win, while the next 20 kick both and stop the server, so
		// the restart falls between tick 301 and 320.
		assertFalse(run("tick 297").contains("kicked"));
		String restart = run("tick 20");
		assertTrue(restart.contains("A kicked: Runde wird neu gestartet!") && restart.contains("B kicked: Runde wird neu gestartet!"));
		assertTrue(restart.contains("Stopping the server"));
		// A second boot in the same test checks that the server still stops when everyone has left
		// and nobody is there to kick.
		boot(2, 1);
		run("join A", "join B", "tick 30");
		run(times(25, "hit A B"));
		assertTrue(run("quit A", "quit B", "tick 320").contains("Stopping the server"));
	}

	@Test
	public void dropsAndItemWearAreCancelled() throws Exception {
		boot(4, 60);
		// Drops and item wear are cancelled even in the lobby, before any round.
		String said = run("join A", "drop A", "wear A");
		assertTrue(said.contains("PlayerDropItemEvent cancelled") && said.contains("PlayerItemDamageEvent cancelled"));
	}

	@Test
	public void theReminderComesWhilePlayersAreMissing() throws Exception {
		boot(2, 60);
		// With 1 of 2 players online, 601 ticks bring exactly one reminder; after B's join, 620
		// more ticks bring none.
		assertEquals(1, count(run("join A", "tick 601"), "Es fehlen noch 1 Spieler"));
		assertFalse(run("join B", "tick 620").contains("Es fehlen noch"));
	}

	@Test
	public void theWaitingSidebarAnimatesUntilItIsRemoved() throws Exception {
		boot(4, 60);
		String waiting = run("join A", "join B", "tick 3", "board A", "board B");
		// Both players see the waiting sidebar within 3 ticks of joining, lines scored 13 down to
		// 1 with blank entries between.
		assertEquals(2, count(waiting, " sees the sidebar RageMode\n  13  \n  12 Status\n  11 Waiting...\n  10   \n  3 Discord:\n  2  Your Discord\n  1 \n"));
		assertTrue(run("tick 400", "board A").contains("\n  3 Insta:\n  2  @YourInsta\n"));
		// The class is fetched through the plugin's own class loader: a ScoreboardManager from the
		// test's class path would be a separate class with its own static state, not the one the
		// running plugin uses.
		plugin.getClass().getClassLoader().loadClass("de.evdanix.opensource.ragemode.scoreboard.ScoreboardManager")
				.getMethod("removeScoreboard", Player.class).invoke(null, server.getPlayerExact("A"));
		assertTrue(run("board A").contains("A sees no sidebar"));
	}

	@Test
	public void aPremiumJoinOnAFullServerKicksOnlyAPlayerWithoutPremium() throws Exception {
		write("server.properties", "max-players=2\n");
		boot(4, 60);
		// A and B fill both of the 2 slots without anyone being kicked.
		assertFalse(run("join A rm.*", "join B rm.premium").contains("kicked"));
		// D's join makes 2 of 2 online, so C, lacking rm.premium, is kicked to make room and D
		// stays.
		String full = run("quit A", "quit B", "join C", "join D rm.premium");
		assertTrue(full.contains("C kicked: RageMode   Du wurdest gekickt damit Platz für eine Höhere Person gemacht werden kann!"));
		assertFalse(full.contains("D kicked"));
	}

	@Test
	public void aNewCountdownReplacesTheRunningOne() throws Exception {
		boot(2, 20);
		String round = run("join A", "join B", "join C", "tick 1000");
		// The third join replaces the running countdown instead of adding a second one: 15
		// countdown lines, and 3 start lines, one for each player.
		assertEquals(15, count(round, "Es daurt noch"));
		assertEquals(3, count(round, "Game startet"));
	}

	@Test
	public void aJoinRefusedDuringTheRoundDoesNotRestartIt() throws Exception {
		boot(2, 1);
		run("join A", "join B", "tick 30");
		// C is refused because the round is on, and that refusal must not set off a new countdown:
		// no start line in 40 ticks.
		String refused = run("join C", "tick 40");
		assertTrue(refused.contains("C kicked: RageMode   Diese Runde hat schon begonnen!"));
		assertFalse(refused.contains("Game startet"));
	}
}
