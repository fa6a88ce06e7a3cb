/*
 * Plugin entry point that, on enable, writes a default true flag for each armor piece and material
 * into the config, registers a pickup listener, a settings-edit listener and the autoequip
 * command, then copies the flags into public boolean fields. Those fields cache the config:
 * UtilsManager reads them, and initializeVariables must run again after the config changes for
 * them to match. addGlow gives an item an enchantment shimmer with the enchantment list hidden
 * from its tooltip.
 */
package me.peldatia.autoequip.main;

import me.peldatia.autoequip.commands.AeCommand;
import me.peldatia.autoequip.listeners.PickupItemListener;
import me.peldatia.autoequip.listeners.SettingsEditListener;
import me.peldatia.autoequip.utils.UtilsManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static final String PREFIX = "§3AutoEquip §f§l» §r"; //define plugin prefix
	public static final String NOPERM = "§cYou don't have permission!";
	
	/**
	 * Held for the plugin's life; addDefaults, initializeVariables and UtilsManager.changeSetting
	 * all read or write this same in-memory object, and saveConfig writes it to disk.
	 */
	public final FileConfiguration cfg = getConfig();
	
	//define variables
	
	public boolean aeHelmetLeather,
	aeChestplateLeather,
	aeLeggingsLeather,
	aeBootsLeather,
	aeHelmetChainmail,
	aeChestplateChainmail,
	aeLeggingsChainmail,
	aeBootsChainmail,
	aeHelmetIron,
	aeChestplateIron,
	aeLeggingsIron,
	aeBootsIron,
	aeHelmetDiamond,
	aeChestplateDiamond,
	aeLeggingsDiamond,
	aeBootsDiamond,
	aeHelmetGolden,
	aeChestplateGolden,
	aeLeggingsGolden,
	aeBootsGolden,
	aeHelmetNetherite,
	aeChestplateNetherite,
	aeLeggingsNetherite,
	aeBootsNetherite;
	
	/**
	 * Built with this plugin so its helpers can read the flag fields and call initializeVariables
	 * and addGlow.
	 */
	public UtilsManager um = new UtilsManager(this);;

	@Override
	public void onEnable() {

		//run all defined methods
		
		addDefaults();
		registerEvents();
		registerCommands();
		
		// Runs after addDefaults so each getBoolean finds at least the default true for keys
		// missing from the file.
		initializeVariables();
	}
	
	private void addDefaults() {
		
		//config
		
		cfg.options().header("Here you can edit which parts should be auto equipped, to disable change it to 'false'");
		
		// Keys follow AutoEquip.<piece>.<material>; UtilsManager.changeSetting builds the same
		// path from its arguments, so piece and material spellings must match exactly, including
		// case.
		cfg.addDefault("AutoEquip.Helmet.Leather", true);
		cfg.addDefault("AutoEquip.Chestplate.Leather", true);
		cfg.addDefault("AutoEquip.Leggings.Leather", true);
		cfg.addDefault("AutoEquip.Boots.Leather", true);
		cfg.addDefault("AutoEquip.Helmet.Chainmail", true);
		cfg.addDefault("AutoEquip.Chestplate.Chainmail", true);
		cfg.addDefault("AutoEquip.Leggings.Chainmail", true);
		cfg.addDefault("AutoEquip.Boots.Chainmail", true);
		cfg.addDefault("AutoEquip.Helmet.Iron", true);
		cfg.addDefault("AutoEquip.Chestplate.Iron", true);
		cfg.addDefault("AutoEquip.Leggings.Iron", true);
		cfg.addDefault("AutoEquip.Boots.Iron", true);
		cfg.addDefault("AutoEquip.Helmet.Diamond", true);
		cfg.addDefault("AutoEquip.Chestplate.Diamond", true);
		cfg.addDefault("AutoEquip.Leggings.Diamond", true);
		cfg.addDefault("AutoEquip.Boots.Diamond", true);
		cfg.addDefault("AutoEquip.Helmet.Golden", true);
		cfg.addDefault("AutoEquip.Chestplate.Golden", true);
		cfg.addDefault("AutoEquip.Leggings.Golden", true);
		cfg.addDefault("AutoEquip.Boots.Golden", true);
		cfg.addDefault("AutoEquip.Helmet.Netherite", true);
		cfg.addDefault("AutoEquip.Chestplate.Netherite", true);
		cfg.addDefault("AutoEquip.Leggings.Netherite", true);
		cfg.addDefault("AutoEquip.Boots.Netherite", true);
		
		// copyDefaults makes the defaults count as stored values, so saveConfig writes any missing
		// keys to the file while keeping values already set there.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Public because UtilsManager.openMainGui calls it before each GUI build; it re-reads every
	 * flag from the in-memory config, so a toggle saved by changeSetting shows up here.
	 */
	public void initializeVariables() {
		
		//variable initialization
		
		aeHelmetLeather = cfg.getBoolean("AutoEquip.Helmet.Leather");
		aeChestplateLeather = cfg.getBoolean("AutoEquip.Chestplate.Leather");
		aeLeggingsLeather = cfg.getBoolean("AutoEquip.Leggings.Leather");
		aeBootsLeather = cfg.getBoolean("AutoEquip.Boots.Leather");

		aeHelmetChainmail = cfg.getBoolean("AutoEquip.Helmet.Chainmail");
		aeChestplateChainmail = cfg.getBoolean("AutoEquip.Chestplate.Chainmail");
		aeLeggingsChainmail = cfg.getBoolean("AutoEquip.Leggings.Chainmail");
		aeBootsChainmail = cfg.getBoolean("AutoEquip.Boots.Chainmail");

		aeHelmetIron = cfg.getBoolean("AutoEquip.Helmet.Iron");
		aeChestplateIron = cfg.getBoolean("AutoEquip.Chestplate.Iron");
		aeLeggingsIron = cfg.getBoolean("AutoEquip.Leggings.Iron");
		aeBootsIron = cfg.getBoolean("AutoEquip.Boots.Iron");

		aeHelmetDiamond = cfg.getBoolean("AutoEquip.Helmet.Diamond");
		aeChestplateDiamond = cfg.getBoolean("AutoEquip.Chestplate.Diamond");
		aeLeggingsDiamond = cfg.getBoolean("AutoEquip.Leggings.Diamond");
		aeBootsDiamond = cfg.getBoolean("AutoEquip.Boots.Diamond");

		aeHelmetGolden = cfg.getBoolean("AutoEquip.Helmet.Golden");
		aeChestplateGolden = cfg.getBoolean("AutoEquip.Chestplate.Golden");
		aeLeggingsGolden = cfg.getBoolean("AutoEquip.Leggings.Golden");
		aeBootsGolden = cfg.getBoolean("AutoEquip.Boots.Golden");

		aeHelmetNetherite = cfg.getBoolean("AutoEquip.Helmet.Netherite");
		aeChestplateNetherite = cfg.getBoolean("AutoEquip.Chestplate.Netherite");
		aeLeggingsNetherite = cfg.getBoolean("AutoEquip.Leggings.Netherite");
		aeBootsNetherite = cfg.getBoolean("AutoEquip.Boots.Netherite");
	}
	
	private void registerEvents() {
		
		//register all listeners
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PickupItemListener(this), this);
		pm.registerEvents(new SettingsEditListener(this), this);
	}
	
	private void registerCommands() {
		
		//register all commands
		
		getCommand("autoequip").setExecutor(new AeCommand(this));
	}
	
	//glow itemstack
	public void addGlow(ItemStack is) {
				
		// A bow gets PROTECTION_ENVIRONMENTAL and everything else ARROW_INFINITE, each an
		// enchantment with no effect on that item type, so the item only shimmers;
		// addUnsafeEnchantment skips the applicability check that addEnchantment would enforce.
		is.addUnsafeEnchantment(is.getType() == Material.BOW ? Enchantment.PROTECTION_ENVIRONMENTAL : Enchantment.ARROW_INFINITE, 1);
		
		// The meta is read after enchanting so the flag lands on meta that already holds the
		// enchantment; HIDE_ENCHANTS keeps it out of the tooltip.
		ItemMeta im = is.getItemMeta();
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		is.setItemMeta(im);
    }
}
