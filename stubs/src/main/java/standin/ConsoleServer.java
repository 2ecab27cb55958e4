/*
 * Stand-in for a Bukkit server's host: a console server, not a game. Started in a folder, it loads
 * the plugins in ./plugins, then reads typed lines (see README.md) and prints what players get.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {

	public ConsoleServer(PrintStream out) throws IOException {
		super(out);
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; server.running && (line = in.readLine()) != null;) {
			server.line(line);
		}
	}

	/** Loads a plugin jar or folder in a class loader of its own, wires its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		// A jar without plugin.yml fails here with a NullPointerException, where Bukkit reports an
		// invalid plugin description.
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Object> names = (Map<String, Object>) description.get("commands");
		// Only command names are registered; Bukkit also registers the aliases listed in
		// plugin.yml.
		for (String name : names == null ? Arrays.<String>asList() : names.keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(plugin));
		}
		log("Enabling " + description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	/** Carries out one typed line; a line that can't be carried out is answered, not thrown. */
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		boolean typed = words.length > 1 && words[1].startsWith("/");
		String name = words.length > 1 ? words[typed ? 0 : 1] : "";
		Player player = getPlayerExact(name);
		try {
			if (typed) {
				command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("join")) {
				join(new Player(words[1], Arrays.asList(words).subList(2, words.length), new Location(getWorld("world"), 0, 64, 0)));
			} else if (words[0].equals("quit")) {
				quit(player);
			} else if (words[0].equals("tp")) {
				player.teleport(new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Double.parseDouble(words[5])));
			} else if (words[0].equals("hit")) {
				fire(new EntityDamageByEntityEvent(player, getPlayerExact(words[2])));
			} else if (words[0].equals("shoot")) {
				fire(new EntityDamageByEntityEvent(new Arrow(player), getPlayerExact(words[2])));
			} else if (words[0].equals("drop")) {
				fire(new PlayerDropItemEvent(player));
			} else if (words[0].equals("wear")) {
				fire(new PlayerItemDamageEvent(player));
			} else if (words[0].equals("tick")) {
				for (int i = Integer.parseInt(words[1]); i > 0 && running; i--) {
					getScheduler().tick();
				}
			} else if (words[0].equals("board")) {
				Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
				log(player.getName() + " sees " + (sidebar == null ? "no sidebar" : "the sidebar " + sidebar));
			} else if (!line.trim().isEmpty()) {
				log("Lines: join NAME [PERMISSION...], quit NAME, NAME /LABEL [ARGS...], tp NAME WORLD X Y Z, "
						+ "hit ATTACKER VICTIM, shoot SHOOTER VICTIM, drop NAME, wear NAME, tick N, board NAME");
			}
		} catch (RuntimeException e) {
			log("Can't do '" + line + "': " + (player == null ? name + " is not online" : e));
		}
	}

	private void command(Player player, String label, String[] args) {
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			player.sendMessage("Unknown command.");
			return;
		}
		try {
			command.execute(player, label, args);
		} catch (RuntimeException e) {
			log("Unhandled exception executing /" + label + ": " + e);
		}
	}

	private void fire(Event event) {
		getPluginManager().callEvent(event);
		log(event.getEventName() + (((Cancellable) event).isCancelled() ? " cancelled" : " went through"));
	}
}
