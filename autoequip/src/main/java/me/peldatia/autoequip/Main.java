/*
 * Runs as the plugin's entry point: on enable it registers twenty-four true-by-default switches
 * under AutoEquip.<Piece>.<Material>, saves them, registers two listeners and the autoequip
 * command executor, registers a Glow enchantment, then copies each switch into a public boolean
 * field. Other classes receive this instance and read cfg, key and those fields; the fields only
 * change when initializeVariables runs again.
 */
package me.peldatia.autoequip;

import java.lang.reflect.Field;

import me.peldatia.autoequip.commands.AeCommand;
import me.peldatia.autoequip.glowutil.Glow;
import me.peldatia.autoequip.listeners.PickupItemListener;
import me.peldatia.autoequip.listeners.SettingsEditListener;
import me.peldatia.autoequip.utils.UtilsManager;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Holds the object getConfig returned at construction; changeSetting edits it and saveConfig
     * writes the plugin's config, which is this same object unless the config is reloaded.
     */
    public final FileConfiguration cfg = getConfig();
    /**
     * The registered Glow and every glowing menu item build their Glow from this one key.
     */
    public final NamespacedKey key = new NamespacedKey(this,getDescription().getName());
    public static final String PREFIX = "§3AutoEquip §f§l» §r";
    public static final String NOPERM = "§cYou don't have permission!";
    /**
     * Cached switch values, false until initializeVariables runs; later edits to cfg do not reach
     * them until it runs again.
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
     * Built during construction with this instance, so it reads the same cfg, key and switch
     * fields.
     */
    public UtilsManager um = new UtilsManager(this);

    @Override
    public void onDisable() {
        System.out.println("[AutoEquip] Plugin version " + this.getDescription().getVersion() + " deactivated!");
    }

    @Override
    public void onEnable() {
        System.out.println("[AutoEquip] Plugin version " + this.getDescription().getVersion() + " activated!");

        // addDefaults must come before initializeVariables so every key it reads has a value.
        addDefaults();
        registerEvents();
        registerCommands();
        registerGlow();
        initializeVariables();
    }

    private void addDefaults(){
        // The header goes at the top of the saved file; defaults are held in memory and reach disk
        // only through copyDefaults and saveConfig below.
        this.cfg.options().header("Here you can edit which parts should be auto equipped, to disable change it to 'false'");
        this.cfg.addDefault("AutoEquip.Helmet.Leather",true);
        this.cfg.addDefault("AutoEquip.Chestplate.Leather",true);
        this.cfg.addDefault("AutoEquip.Leggings.Leather",true);
        this.cfg.addDefault("AutoEquip.Boots.Leather",true);
        this.cfg.addDefault("AutoEquip.Helmet.Chainmail",true);
        this.cfg.addDefault("AutoEquip.Chestplate.Chainmail",true);
        this.cfg.addDefault("AutoEquip.Leggings.Chainmail",true);
        this.cfg.addDefault("AutoEquip.Boots.Chainmail",true);
        this.cfg.addDefault("AutoEquip.Helmet.Iron",true);
        this.cfg.addDefault("AutoEquip.Chestplate.Iron",true);
        this.cfg.addDefault("AutoEquip.Leggings.Iron",true);
        this.cfg.addDefault("AutoEquip.Boots.Iron",true);
        this.cfg.addDefault("AutoEquip.Helmet.Diamond",true);
        this.cfg.addDefault("AutoEquip.Chestplate.Diamond",true);
        this.cfg.addDefault("AutoEquip.Leggings.Diamond",true);
        this.cfg.addDefault("AutoEquip.Boots.Diamond",true);
        this.cfg.addDefault("AutoEquip.Helmet.Golden",true);
        this.cfg.addDefault("AutoEquip.Chestplate.Golden",true);
        this.cfg.addDefault("AutoEquip.Leggings.Golden",true);
        this.cfg.addDefault("AutoEquip.Boots.Golden",true);
        this.cfg.addDefault("AutoEquip.Helmet.Netherite",true);
        this.cfg.addDefault("AutoEquip.Chestplate.Netherite",true);
        this.cfg.addDefault("AutoEquip.Leggings.Netherite",true);
        this.cfg.addDefault("AutoEquip.Boots.Netherite",true);
        // With copyDefaults on, saveConfig writes each default whose key is missing from the file
        // and keeps values already there, so a stored Helmet.Leather: false stays false while a
        // missing Boots.Iron is written as true.
        this.cfg.options().copyDefaults(true);
        saveConfig();
    }

    /**
     * Public because the menu code calls it again to refresh the fields. getBoolean falls back to
     * the registered default, true here, when a key is missing or holds a non-boolean value.
     */
    public void initializeVariables(){
        this.aeHelmetLeather = this.cfg.getBoolean("AutoEquip.Helmet.Leather");
        this.aeChestplateLeather = this.cfg.getBoolean("AutoEquip.Chestplate.Leather");
        this.aeLeggingsLeather = this.cfg.getBoolean("AutoEquip.Leggings.Leather");
        this.aeBootsLeather = this.cfg.getBoolean("AutoEquip.Boots.Leather");
        this.aeHelmetChainmail = this.cfg.getBoolean("AutoEquip.Helmet.Chainmail");
        this.aeChestplateChainmail = this.cfg.getBoolean("AutoEquip.Chestplate.Chainmail");
        this.aeLeggingsChainmail = this.cfg.getBoolean("AutoEquip.Leggings.Chainmail");
        this.aeBootsChainmail = this.cfg.getBoolean("AutoEquip.Boots.Chainmail");
        this.aeHelmetIron = this.cfg.getBoolean("AutoEquip.Helmet.Iron");
        this.aeChestplateIron = this.cfg.getBoolean("AutoEquip.Chestplate.Iron");
        this.aeLeggingsIron = this.cfg.getBoolean("AutoEquip.Leggings.Iron");
        this.aeBootsIron = this.cfg.getBoolean("AutoEquip.Boots.Iron");
        this.aeHelmetDiamond = this.cfg.getBoolean("AutoEquip.Helmet.Diamond");
        this.aeChestplateDiamond = this.cfg.getBoolean("AutoEquip.Chestplate.Diamond");
        this.aeLeggingsDiamond = this.cfg.getBoolean("AutoEquip.Leggings.Diamond");
        this.aeBootsDiamond = this.cfg.getBoolean("AutoEquip.Boots.Diamond");
        this.aeHelmetGolden = this.cfg.getBoolean("AutoEquip.Helmet.Golden");
        this.aeChestplateGolden = this.cfg.getBoolean("AutoEquip.Chestplate.Golden");
        this.aeLeggingsGolden = this.cfg.getBoolean("AutoEquip.Leggings.Golden");
        this.aeBootsGolden = this.cfg.getBoolean("AutoEquip.Boots.Golden");
        this.aeHelmetNetherite = this.cfg.getBoolean("AutoEquip.Helmet.Netherite");
        this.aeChestplateNetherite = this.cfg.getBoolean("AutoEquip.Chestplate.Netherite");
        this.aeLeggingsNetherite = this.cfg.getBoolean("AutoEquip.Leggings.Netherite");
        this.aeBootsNetherite = this.cfg.getBoolean("AutoEquip.Boots.Netherite");
    }

    private void registerEvents() {
        final PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PickupItemListener(this), this);
        pm.registerEvents(new SettingsEditListener(this), this);
    }

    private void registerCommands() {
        // getCommand returns null when autoequip is not declared in the plugin description, so
        // this line would then throw during enable.
        this.getCommand("autoequip").setExecutor(new AeCommand(this));
    }

    private void registerGlow() {
        try {
            // Sets Enchantment's private static acceptingNew flag by reflection so the
            // registerEnchantment call below is allowed; if that fails, the stack trace is printed
            // and registration is still attempted.
            final Field f = Enchantment.class.getDeclaredField("acceptingNew");
            f.setAccessible(true);
            f.set(null, true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // An IllegalArgumentException, which registerEnchantment raises when an enchantment with
        // the same key or name already exists, is ignored silently; any other failure only prints
        // its trace, so enabling goes on.
        try {
            final Glow g = new Glow(this.key);
            Enchantment.registerEnchantment(g);
        }
        catch (IllegalArgumentException ex) {}
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
