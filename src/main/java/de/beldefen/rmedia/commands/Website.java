/*
 * Replies to the Website command. When "website" is true the player sees "website_msg", otherwise
 * "not_activated", both prefixed with Main.prefix and with '&' replaced by '§'.
 */
package de.beldefen.rmedia.commands;

import de.beldefen.rmedia.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		final boolean enabled = Main.instance.getConfig().getBoolean("website");
		String msg = Main.instance.getConfig().getString("website_msg");
		String nA = Main.instance.getConfig().getString("not_activated");
		
		// Turn '&' colour codes into Minecraft formatting codes
		msg = msg.replaceAll("&", "§");
		nA = nA.replaceAll("&", "§");
		
		// The console gets no answer because the reply goes through Player.
		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if (enabled) {
				p.sendMessage(Main.prefix + " " + msg);
			} else {
				p.sendMessage(Main.prefix + " " + nA);
			}
			
		}
		
		
		// True is returned whether or not anything was sent.
		return true;
	}
	
	
	
}
