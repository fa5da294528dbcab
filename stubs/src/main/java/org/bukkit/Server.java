// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and runs the lines
// typed on standard input (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println("console: " + message);
	private Map<?, ?> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		new Server().run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	private void run(BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("op"))
				player(words[1]).setOp(true);
			else if (words[0].equals("give"))
				player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
			else if (words.length == 3 && words[1].equals("hit"))
				pluginManager.callEvent(new EntityDamageByEntityEvent(player(words[0]), player(words[2])));
			else {
				CommandSender sender = words[0].startsWith("/") ? console : player(words[0]);
				dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world, new Location(players.size(), 64, 0)));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** Runs a command that plugin.yml declares; any other is refused with a message and false. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		// Only exact plugin.yml names match; Bukkit also accepts aliases and ignores case.
		if (!commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		// Ignores the result of onCommand and checks no plugin.yml permission, whereas Bukkit
		// tests the command's permission first and sends the plugin.yml usage text when onCommand
		// returns false.
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
