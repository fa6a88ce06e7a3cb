/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/** Loads a plug-in as a server does: plugin.yml from the jar, then its main class. */
public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /** The jar (or a folder of classes); the data folder becomes pluginsFolder/<name>. */
    public static JavaPlugin loadPlugin(File file, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        URL pluginYml = loader.findResource("plugin.yml");
        if (pluginYml == null) {
            throw new IllegalArgumentException("No plugin.yml in " + file);
        }
        PluginDescriptionFile description;
        try (InputStream in = pluginYml.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        File dataFolder = new File(pluginsFolder, description.getName());
        dataFolder.mkdirs();
        JavaPlugin.loadingDescription = description;
        JavaPlugin.loadingDataFolder = dataFolder;
        try {
            return Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } finally {
            JavaPlugin.loadingDescription = null;
            JavaPlugin.loadingDataFolder = null;
        }
    }
}
