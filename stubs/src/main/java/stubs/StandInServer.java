/* Stand-in game server, not the real one: loads one plug-in jar and lets one player type lines. */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Lines: /label [args], console label [args], op, deop, click slot, click inventory slot, pickup MATERIAL,
 * show, stop.
 * The player starts as an operator; messages to them print as "[to Steve] text".
 */
public class StandInServer {
    /**
     * Drives one loaded plug-in from typed lines: the plug-in manager goes into Bukkit before
     * loading, so onEnable can register listeners. Each line becomes a command, a click or a
     * pickup, and the event's cancelled flag decides whether the item then moves.
     */
    public final PluginManager pluginManager = new PluginManager();
    public final Player player = new Player("Steve", true);
    public final List<Item> ground = new ArrayList<>();
    public final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[to console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Loads the plug-in with its data folder under workFolder/plugins and enables it. */
    public StandInServer(File pluginFile, File workFolder) throws Exception {
        Bukkit.setPluginManager(pluginManager);
        plugin = JavaPluginLoader.loadPlugin(pluginFile, new File(workFolder, "plugins"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        if (args.length != 1) {
            System.out.println("Usage: java -jar stubs/target/stubs.jar <plug-in jar>");
            return;
        }
        StandInServer server = new StandInServer(new File(args[0]), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.handle(line.trim());
        }
        server.plugin.onDisable();
    }

    /** Runs one typed line (all but stop). */
    public void handle(String line) {
        String[] words = line.split("\\s+");
        String[] rest = Arrays.copyOfRange(words, 1, words.length);
        if (line.startsWith("/")) {
            dispatch(player, words[0].substring(1), rest);
        } else if (words[0].equals("console") && words.length > 1) {
            dispatch(console, words[1], Arrays.copyOfRange(words, 2, words.length));
        } else if (line.equals("op") || line.equals("deop")) {
            player.setOp(line.equals("op"));
        } else if (words[0].equals("click") && words.length == 2) {
            click(false, Integer.parseInt(words[1]));
        } else if (line.startsWith("click inventory ") && words.length == 3) {
            click(true, Integer.parseInt(words[2]));
        } else if (words[0].equals("pickup") && words.length == 2) {
            pickup(Material.valueOf(words[1]));
        } else if (line.equals("show")) {
            show();
        } else if (!line.isEmpty()) {
            System.out.println("Unknown line: " + line);
        }
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            System.out.println("Unknown command: " + label);
        } else if (!command.execute(sender, label, args)) {
            sender.sendMessage("/" + label);
        }
    }

    /** A click on a slot of the open screen, or of the player's own inventory below it. */
    private void click(boolean own, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            System.out.println("No inventory is open");
            return;
        }
        Inventory clicked = own ? player.getInventory() : view.getTopInventory();
        ItemStack item = clicked.getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player, item, clicked);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            System.out.println("Click cancelled");
        } else if (!own && item != null) {
            view.getTopInventory().setItem(slot, null);
            player.getInventory().addItem(item);
        }
    }

    private void pickup(Material material) {
        // A real server fires a pickup only for an item already lying near the player; here the
        // item is made and put on the ground first, and it stays there when cancelled or when the
        // inventory is full.
        Item item = new Item(new ItemStack(material));
        ground.add(item);
        EntityPickupItemEvent event = new EntityPickupItemEvent(player, item);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && player.getInventory().addItem(item.getItemStack())) {
            item.remove();
        }
        ground.removeIf(Item::isDead);
    }

    private void show() {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            System.out.println("Open inventory: none");
        } else {
            Inventory top = view.getTopInventory();
            System.out.println("Open inventory: \"" + view.getTitle() + "\", " + top.getSize() + " slots");
            printSlots(top);
        }
        PlayerInventory inventory = player.getInventory();
        System.out.println("Armour: helmet " + describe(inventory.getHelmet()) + ", chestplate " + describe(inventory.getChestplate())
                + ", leggings " + describe(inventory.getLeggings()) + ", boots " + describe(inventory.getBoots()));
        System.out.println("Player inventory:");
        printSlots(inventory);
        System.out.print("Ground:");
        ground.forEach(item -> System.out.print(" " + item.getItemStack().getType()));
        System.out.println();
    }

    private static void printSlots(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("  slot " + slot + ": " + describe(inventory.getItem(slot)));
            }
        }
    }

    private static String describe(ItemStack item) {
        if (item == null) {
            return "empty";
        }
        ItemMeta meta = item.getItemMeta();
        StringBuilder text = new StringBuilder(item.getType().name());
        if (meta.getDisplayName() != null) {
            text.append(" name=\"").append(meta.getDisplayName()).append('"');
        }
        if (meta.getLore() != null) {
            text.append(" lore=").append(meta.getLore());
        }
        meta.getEnchants().forEach((enchantment, level) -> text.append(" enchantment=").append(enchantment.getClass().getSimpleName()).append(' ').append(enchantment.getKey()).append(' ').append(level));
        if (!meta.getItemFlags().isEmpty()) {
            text.append(" flags=").append(meta.getItemFlags());
        }
        return text.toString();
    }
}
