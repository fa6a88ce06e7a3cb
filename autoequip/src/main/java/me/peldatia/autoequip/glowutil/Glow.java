package me.peldatia.autoequip.glowutil;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;

/**
 * An enchantment of the plugin's own, registered at start-up and put on the settings icons only
 * for the glint.
 */
public class Glow extends Enchantment {

    public Glow(NamespacedKey key) {
        super(key);
    }
}
