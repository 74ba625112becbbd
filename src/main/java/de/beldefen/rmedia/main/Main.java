/*
 * Plugin entry point. On enable it stores itself and the configured prefix in static fields, then
 * attaches one executor to each of six commands. The executors read the config through those
 * statics every time they run.
 */
package de.beldefen.rmedia.main;

import de.beldefen.rmedia.commands.Discord;
import de.beldefen.rmedia.commands.ServerIp;
import de.beldefen.rmedia.commands.Teamspeak;
import de.beldefen.rmedia.commands.Twitch;
import de.beldefen.rmedia.commands.Website;
import de.beldefen.rmedia.commands.YouTube;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;
	public static String prefix;
	
	public void onEnable() {
		
		// Set before the executors are registered, because they reach the config only through this
		// field.
		instance = this;
		// Writes the bundled default config only if no file exists, then loads the file from disk.
		saveDefaultConfig();
		reloadConfig();
		
		// Read once at enable, so later prefix edits take effect only after another enable. Unlike
		// the messages, it gets no '&' conversion.
		prefix = getConfig().getString("prefix");
		
		getServer().getPluginCommand("ServerIP").setExecutor(new ServerIp());
		getServer().getPluginCommand("Discord").setExecutor(new Discord());
		getServer().getPluginCommand("Website").setExecutor(new Website());
		getServer().getPluginCommand("Teamspeak").setExecutor(new Teamspeak());
		getServer().getPluginCommand("Youtube").setExecutor(new YouTube());
		getServer().getPluginCommand("Twitch").setExecutor(new Twitch());
		
	}
	
	
	
	
	
	
	
}
