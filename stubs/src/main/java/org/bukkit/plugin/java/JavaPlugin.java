// Stand-in for Bukkit's JavaPlugin: a server's work for a plug-in's main class (data folder, config.yml, commands, logger).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static File nextDataFolder;

    // Known before the main class's own fields are set, which may already read the configuration
    private final File dataFolder = nextDataFolder;
    private final File configFile = new File(dataFolder, "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    /** The server's part: creates the main class with its data folder and the commands that plugin.yml declares. */
    public static JavaPlugin create(Class<? extends JavaPlugin> main, File dataFolder, Iterable<String> commandNames)
            throws ReflectiveOperationException {
        nextDataFolder = dataFolder;
        JavaPlugin plugin = main.getDeclaredConstructor().newInstance();
        for (String name : commandNames) plugin.commands.put(name, new PluginCommand(name, plugin));
        return plugin;
    }

    public void onEnable() {
    }

    public File getDataFolder() { return dataFolder; }

    protected final ClassLoader getClassLoader() { return getClass().getClassLoader(); }

    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Reads the data folder's config.yml over the jar's own. */
    @Override
    public void reloadConfig() {
        FileConfiguration defaults = new FileConfiguration();
        config = new FileConfiguration();
        config.setDefaults(defaults);
        try {
            defaults.load(getClassLoader().getResourceAsStream("config.yml"));
            if (configFile.exists()) config.load(new FileInputStream(configFile));
        } catch (IOException e) {
            // An unreadable config.yml throws here; Bukkit logs the error and keeps going.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // A failed save throws here; Bukkit logs it instead.
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the jar's config.yml into the data folder when none is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        dataFolder.mkdirs();
        try (InputStream in = getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
