// Stand-in for a Bukkit server and the Bukkit API's Server, which no reachable registry serves.
// It loads one built plugin (a jar or a classes folder), enables it, then reads standard input:
// a line "/name args" is typed in game by a player, "name args" at the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, PluginCommand> commands = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]), new File("plugins"));
		server.run(System.in, new PrintStream(System.out, true, StandardCharsets.UTF_8));
	}

	// Reads the plugin's plugin.yml, declares its commands, creates its main class and enables it.
	public void load(File plugin, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(Locale.ROOT), new PluginCommand());
		}
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		main.init(this, new File(pluginsFolder, (String) description.get("name")));
		main.onEnable();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	public void run(InputStream input, PrintStream out) throws IOException {
		Player player = message -> out.println("[Player] " + message);
		CommandSender console = message -> out.println("[Console] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.substring(sender == player ? 1 : 0).trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			PluginCommand command = getPluginCommand(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
