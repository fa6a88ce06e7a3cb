/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public abstract class Enchantment {
    private static final Map<String, Enchantment> byKey = new HashMap<>();
    /** Closed by the server before plug-ins load. */
    private static boolean acceptingNew = false;
    private final NamespacedKey key;

    public Enchantment(NamespacedKey key) {
        this.key = key;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public static void registerEnchantment(Enchantment enchantment) {
        if (!acceptingNew) {
            throw new IllegalStateException("No longer accepting new enchantments");
        }
        if (byKey.containsKey(enchantment.key.toString())) {
            throw new IllegalArgumentException("Cannot set already-set enchantment " + enchantment.key);
        }
        byKey.put(enchantment.key.toString(), enchantment);
    }
}
