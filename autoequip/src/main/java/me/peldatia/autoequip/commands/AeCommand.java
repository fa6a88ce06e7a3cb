/*
 * Opens the main GUI through plugin.um for a player who has autoequip.use and gives no arguments;
 * a player without it gets a no-permission message, and a console sender gets a console note.
 */
package me.peldatia.autoequip.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import me.peldatia.autoequip.Main;

public class AeCommand implements CommandExecutor {

	private Main plugin;

	public AeCommand(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (p.hasPermission("autoequip.use")) {

				// Any arguments fall through to return false, which Bukkit treats as a usage
				// error.
				if (args.length == 0) {
					plugin.um.openMainGui(p);
					return true;
				}

			} else {
				p.sendMessage(Main.PREFIX + Main.NOPERM);
			}

		} else {
			System.out.println(Main.PREFIX + "Only ingame command");
		}

		return false;
	}

}
