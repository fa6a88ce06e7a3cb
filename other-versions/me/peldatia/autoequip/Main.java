/*
 * Plugin entry point that sets up the auto-equip settings. On enable it writes a false default for
 * each of 24 config keys, one per armour piece and tier, and saves the config. It then copies
 * those values into public boolean fields and registers the pickup and settings listeners and two
 * command names. Only after that does it create the UtilsManager in um; the registered objects
 * hold this plugin and read um through it when they run. addGlow is a helper that marks an item
 * with a hidden enchantment.
 */
package main.java.me.minesuchtiiii.autoequip;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import main.java.me.minesuchtiiii.autoequip.commands.AeCommand;
import main.java.me.minesuchtiiii.autoequip.listeners.PickupItemListener;
import main.java.me.minesuchtiiii.autoequip.listeners.SettingsEditListener;
import main.java.me.minesuchtiiii.autoequip.utils.UtilsManager;

public class Main extends JavaPlugin {

	/**
	 * The object getConfig returns, set first in onEnable, so the other methods here need onEnable
	 * to have run.
	 */
	public FileConfiguration cfg;
	/**
	 * Put before plugin messages, as AeCommand does with NOPERM and its console notice.
	 */
	public static final String PREFIX = "\u00c2\u00a73AutoEquip \u00c2\u00a7f\u00c2\u00a7l\u00c2\u00bb \u00c2\u00a7r";
	public static final String NOPERM = "\u00c2\u00a7cYou don't have permission!";

	/**
	 * Snapshot of the config flags, one per piece and tier, filled by initializeVariables; later
	 * changes to cfg are not seen until it runs again.
	 */
	public boolean aeHelmetLeather;
	public boolean aeChestplateLeather;
	public boolean aeLeggingsLeather;
	public boolean aeBootsLeather;

	public boolean aeHelmetChainmail;
	public boolean aeChestplateChainmail;
	public boolean aeLeggingsChainmail;
	public boolean aeBootsChainmail;

	public boolean aeHelmetIron;
	public boolean aeChestplateIron;
	public boolean aeLeggingsIron;
	public boolean aeBootsIron;

	public boolean aeHelmetDiamond;
	public boolean aeChestplateDiamond;
	public boolean aeLeggingsDiamond;
	public boolean aeBootsDiamond;

	public boolean aeHelmetGolden;
	public boolean aeChestplateGolden;
	public boolean aeLeggingsGolden;
	public boolean aeBootsGolden;
	
	public boolean aeHelmetNetherite;
	public boolean aeChestplateNetherite;
	public boolean aeLeggingsNetherite;
	public boolean aeBootsNetherite;
	
	/**
	 * Null until the last step of onEnable.
	 */
	public UtilsManager um;

	@Override
	public void onDisable() {
	}

	@Override
	public void onEnable() {

		cfg = getConfig();

		// Defaults must be added before initializeVariables reads them, so keys absent from the
		// file still resolve to false.
		addDefaults();
		initializeVariables();
		registerEvents();
		registerCommands();
		
		um = new UtilsManager(this);

		System.out.println("------------------------------");
		System.out.println("[AutoEquip] Thank you for using AutoEquip!");
		System.out.println("[AutoEquip] Version: " + this.getDescription().getVersion());
		System.out.println("[AutoEquip] " + this.getDescription().getAuthors());
		System.out.println("[AutoEquip] " + this.getDescription().getWebsite());
		System.out.println("------------------------------");

	}

	private void addDefaults() {

		cfg.addDefault("autoequip.helmet.leather", false);
		cfg.addDefault("autoequip.chestplate.leather", false);
		cfg.addDefault("autoequip.leggings.leather", false);
		cfg.addDefault("autoequip.boots.leather", false);

		cfg.addDefault("autoequip.helmet.chain", false);
		cfg.addDefault("autoequip.chestplate.chain", false);
		cfg.addDefault("autoequip.leggings.chain", false);
		cfg.addDefault("autoequip.boots.chain", false);

		cfg.addDefault("autoequip.helmet.iron", false);
		cfg.addDefault("autoequip.chestplate.iron", false);
		cfg.addDefault("autoequip.leggings.iron", false);
		cfg.addDefault("autoequip.boots.iron", false);

		cfg.addDefault("autoequip.helmet.diamond", false);
		cfg.addDefault("autoequip.chestplate.diamond", false);
		cfg.addDefault("autoequip.leggings.diamond", false);
		cfg.addDefault("autoequip.boots.diamond", false);

		cfg.addDefault("autoequip.helmet.golden", false);
		cfg.addDefault("autoequip.chestplate.golden", false);
		cfg.addDefault("autoequip.leggings.golden", false);
		cfg.addDefault("autoequip.boots.golden", false);
		
		cfg.addDefault("autoequip.helmet.netherite", false);
		cfg.addDefault("autoequip.chestplate.netherite", false);
		cfg.addDefault("autoequip.leggings.netherite", false);
		cfg.addDefault("autoequip.boots.netherite", false);

		// Writes each default missing from the file into cfg so saveConfig stores it on disk; keys
		// already present keep their saved values.
		cfg.options().copyDefaults(true);
		saveConfig();

	}

	/**
	 * Public so it can be run again to refresh the fields from cfg.
	 */
	public void initializeVariables() {

		aeHelmetLeather = cfg.getBoolean("autoequip.helmet.leather");
		aeChestplateLeather = cfg.getBoolean("autoequip.chestplate.leather");
		aeLeggingsLeather = cfg.getBoolean("autoequip.leggings.leather");
		aeBootsLeather = cfg.getBoolean("autoequip.boots.leather");

		// The Chainmail fields read keys ending in chain, the names used in addDefaults.
		aeHelmetChainmail = cfg.getBoolean("autoequip.helmet.chain");
		aeChestplateChainmail = cfg.getBoolean("autoequip.chestplate.chain");
		aeLeggingsChainmail = cfg.getBoolean("autoequip.leggings.chain");
		aeBootsChainmail = cfg.getBoolean("autoequip.boots.chain");

		aeHelmetIron = cfg.getBoolean("autoequip.helmet.iron");
		aeChestplateIron = cfg.getBoolean("autoequip.chestplate.iron");
		aeLeggingsIron = cfg.getBoolean("autoequip.leggings.iron");
		aeBootsIron = cfg.getBoolean("autoequip.boots.iron");

		aeHelmetDiamond = cfg.getBoolean("autoequip.helmet.diamond");
		aeChestplateDiamond = cfg.getBoolean("autoequip.chestplate.diamond");
		aeLeggingsDiamond = cfg.getBoolean("autoequip.leggings.diamond");
		aeBootsDiamond = cfg.getBoolean("autoequip.boots.diamond");

		aeHelmetGolden = cfg.getBoolean("autoequip.helmet.golden");
		aeChestplateGolden = cfg.getBoolean("autoequip.chestplate.golden");
		aeLeggingsGolden = cfg.getBoolean("autoequip.leggings.golden");
		aeBootsGolden = cfg.getBoolean("autoequip.boots.golden");
		
		aeHelmetNetherite = cfg.getBoolean("autoequip.helmet.netherite");
		aeChestplateNetherite = cfg.getBoolean("autoequip.chestplate.netherite");
		aeLeggingsNetherite = cfg.getBoolean("autoequip.leggings.netherite");
		aeBootsNetherite = cfg.getBoolean("autoequip.boots.netherite");

	}

	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new PickupItemListener(this), this);
		getServer().getPluginManager().registerEvents(new SettingsEditListener(this), this);
	}

	private void registerCommands() {
		// Each name gets its own AeCommand; both must be declared in plugin.yml, since getCommand
		// returns null for undeclared commands.
		this.getCommand("autoequip").setExecutor(new AeCommand(this));
		this.getCommand("ae").setExecutor(new AeCommand(this));
	}

	/**
	 * Changes the given item in place and returns the same stack. Mending level 1 is added with
	 * the level limit bypassed, and the enchantment line is hidden, so the item shows the
	 * enchanted glint without text. The item must carry meta, so air is not accepted.
	 */
	public ItemStack addGlow(ItemStack item) {

		ItemMeta im = item.getItemMeta();
		im.addEnchant(Enchantment.MENDING, 1, true);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(im);

		return item;

	}

}
