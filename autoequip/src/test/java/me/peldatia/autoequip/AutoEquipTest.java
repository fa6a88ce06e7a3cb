/*
 * Runs the plugin through StandInServer in a fresh working directory and captures console output,
 * so each test can check messages, the saved config.yml and the items on screen. A test starts a
 * server, drives it with text commands through handle, then reads the file back with SnakeYAML or
 * inspects the player's inventories. Output is redirected before each test starts its server, so
 * start-up messages are caught, and restored afterwards.
 */
package me.peldatia.autoequip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import stubs.StandInServer;

/** Loads the plug-in from target/classes through the stand-in server, as the host loads its jar. */
class AutoEquipTest {
    /**
     * JUnit gives every test its own temporary directory, so a config saved by one test never
     * reaches another.
     */
    @TempDir
    Path work;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream realOut;
    private PrintStream realErr;

    @BeforeEach
    void captureOutput() {
        realOut = System.out;
        realErr = System.err;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // stderr shares the buffer, so an exception trace printed anywhere lands in output(),
        // which pickupByAMobIsLeftAlone searches for "Exception".
        System.setErr(System.out);
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(realOut);
        System.setErr(realErr);
    }

    /**
     * The plugin classes are loaded from target/classes, so the main code has to be compiled there
     * before these tests can pass.
     */
    private StandInServer start() throws Exception {
        return new StandInServer(new File("target/classes"), work.toFile());
    }

    private String output() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Resolved against the temporary directory; calling writeConfig before start seeds values that
     * the plugin then loads.
     */
    private Path configFile() {
        return work.resolve("plugins/AutoEquip/config.yml");
    }

    private void writeConfig(String yaml) throws IOException {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), yaml);
    }

    private String config() throws IOException {
        return Files.readString(configFile());
    }

    /**
     * Re-parses the file on disk each call, so it shows what was saved rather than the plugin's
     * cached flags; a missing piece section throws NullPointerException.
     */
    private Object setting(String piece, String tier) throws IOException {
        Map<String, Map<String, Map<String, Object>>> root = new Yaml().load(config());
        return root.get("AutoEquip").get(piece).get(tier);
    }

    /**
     * createItemForGui keeps lore in the given order, and openMainGui passes the "Currently
     * activated" line last.
     */
    private static String lastLore(Inventory inventory, int slot) {
        ItemMeta meta = inventory.getItem(slot).getItemMeta();
        return meta.getLore().get(meta.getLore().size() - 1);
    }

    @Test
    void startWritesTheConfigAndStopSaysGoodbye() throws Exception {
        StandInServer server = start();
        server.plugin.onDisable();

        assertTrue(output().contains("[AutoEquip] Plugin version 1.0.0 activated!"));
        assertTrue(output().contains("[AutoEquip] Plugin version 1.0.0 deactivated!"));
        assertTrue(config().startsWith("# Here you can edit which parts should be auto equipped"));
        // Counts ": true" occurrences: 4 pieces times 6 tiers gives 24 defaults written as true.
        assertEquals(24, config().split(": true").length - 1);
    }

    @Test
    void startKeepsAValueAlreadyInTheFile() throws Exception {
        writeConfig("AutoEquip:\n  Helmet:\n    Iron: false\n");
        StandInServer server = start();
        server.handle("/autoequip");

        assertEquals(false, setting("Helmet", "Iron"));
        // The seeded false survives because saving with copyDefaults fills only paths that have no
        // value, so 24 - 1 = 23 stay true.
        assertEquals(23, config().split(": true").length - 1);
        assertEquals("§aCurrently activated: §cfalse", lastLore(server.player.getOpenInventory().getTopInventory(), 5));
    }

    @Test
    void settingsScreenShowsEveryPieceAndTier() throws Exception {
        StandInServer server = start();
        server.handle("/autoequip");

        assertEquals("§c§lAuto-equip Settings", server.player.getOpenInventory().getTitle());
        Inventory screen = server.player.getOpenInventory().getTopInventory();
        assertEquals(36, screen.getSize());
        String[] pieces = {"HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"};
        // Index matches the screen column, with null at columns 0, 4 and 8 for panes; slot is row
        // * 9 + column, so row 2, column 5 is slot 23, iron leggings.
        String[] columns = {null, "LEATHER", "GOLDEN", "CHAINMAIL", null, "IRON", "DIAMOND", "NETHERITE", null};
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 9; column++) {
                ItemStack item = screen.getItem(row * 9 + column);
                if (columns[column] == null) {
                    assertEquals(Material.BLACK_STAINED_GLASS_PANE, item.getType());
                } else {
                    assertEquals(Material.valueOf(columns[column] + "_" + pieces[row]), item.getType());
                    // Compared by simple class name, since the Glow instance on each item is
                    // created anew by createItemForGui.
                    assertEquals("Glow", item.getItemMeta().getEnchants().keySet().iterator().next().getClass().getSimpleName());
                    assertTrue(item.getItemMeta().getItemFlags().contains(ItemFlag.HIDE_ATTRIBUTES));
                    assertEquals("§aCurrently activated: §2true", lastLore(screen, row * 9 + column));
                }
            }
        }
    }

    @Test
    void commandOpensTheScreenOnlyForAPermittedPlayerWithoutArguments() throws Exception {
        StandInServer server = start();
        server.handle("/autoequip extra");
        assertNull(server.player.getOpenInventory());

        server.handle("deop");
        server.handle("/autoequip");
        assertNull(server.player.getOpenInventory());
        assertTrue(output().contains("[to Steve] " + Main.PREFIX + Main.NOPERM));

        server.handle("console autoequip");
        assertTrue(output().contains(Main.PREFIX + "Only ingame command"));
    }

    @Test
    void clickOnAnIconFlipsItsSettingAndEveryClickOnTheScreenIsCancelled() throws Exception {
        StandInServer server = start();
        server.handle("/autoequip");
        server.handle("click 23");
        Inventory screen = server.player.getOpenInventory().getTopInventory();
        assertEquals(false, setting("Leggings", "Iron"));
        assertEquals("§aCurrently activated: §cfalse", lastLore(screen, 23));
        // -1 means no slot is empty, so the redrawn screen is still fully filled with panes.
        assertEquals(-1, screen.firstEmpty());

        String before = config();
        // Clicking a pane must change neither the config nor the player's inventory, whose first
        // empty slot stays 0.
        server.handle("click 0");
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, screen.getItem(0).getType());
        assertEquals(0, server.player.getInventory().firstEmpty());
        assertEquals(before, config());

        server.handle("click 23");
        assertEquals(true, setting("Leggings", "Iron"));

        server.player.getInventory().addItem(new ItemStack(Material.IRON_LEGGINGS));
        int printed = output().length();
        // With the screen open, this click must leave the setting as it was and print nothing.
        server.handle("click inventory 0");
        assertEquals(true, setting("Leggings", "Iron"));
        assertEquals("", output().substring(printed));
    }

    @Test
    void pickupEquipsAnEnabledPieceOnlyIntoAnEmptySlot() throws Exception {
        // Golden chestplates are turned off, so that pickup must not be worn and the chestplate
        // slot stays null.
        writeConfig("AutoEquip:\n  Chestplate:\n    Golden: false\n");
        StandInServer server = start();
        for (String material : new String[] {"IRON_HELMET", "DIAMOND_HELMET", "LEATHER_BOOTS", "GOLDEN_CHESTPLATE", "NETHERITE_LEGGINGS"}) {
            server.handle("pickup " + material);
        }

        PlayerInventory inventory = server.player.getInventory();
        assertEquals(Material.IRON_HELMET, inventory.getHelmet().getType());
        assertEquals(Material.LEATHER_BOOTS, inventory.getBoots().getType());
        assertEquals(Material.NETHERITE_LEGGINGS, inventory.getLeggings().getType());
        assertNull(inventory.getChestplate());
        // The iron helmet already fills the helmet slot, so the diamond helmet goes to the first
        // storage slot instead.
        assertEquals(Material.DIAMOND_HELMET, inventory.getItem(0).getType());
        assertEquals(Material.GOLDEN_CHESTPLATE, inventory.getItem(1).getType());
        // Every picked-up item must have left server.ground, whether worn or stored.
        assertTrue(server.ground.isEmpty());
    }

    @Test
    void pickupByAMobIsLeftAlone() throws Exception {
        StandInServer server = start();
        // The picker is a plain LivingEntity rather than a Player, so the event must stay
        // uncancelled and the item must not be removed.
        Item item = new Item(new ItemStack(Material.IRON_HELMET));
        EntityPickupItemEvent event = new EntityPickupItemEvent(new LivingEntity(), item);
        server.pluginManager.callEvent(event);

        assertFalse(event.isCancelled());
        assertFalse(item.isDead());
        assertFalse(output().contains("Exception"), output());
    }
}
