/*
 * Plugin entry point: on enable it stores a static instance, creates the ConfigManager, writes the
 * default config.yml if none exists, then parses that file into a Settings object through
 * SnakeYAML. It then registers the event listener, which receives the ConfigManager, and binds the
 * reload command, which calls back into loadSettings.
 */
package fr.valledor.mobsequipement;

import fr.valledor.mobsequipement.config.ConfigManager;
import fr.valledor.mobsequipement.config.Settings;
import fr.valledor.mobsequipement.listeners.GeneralListeners;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.CustomClassLoaderConstructor;
import org.yaml.snakeyaml.introspector.BeanAccess;

public class MobEquipement extends JavaPlugin {
	
	private Settings settings;
	private ConfigManager configManager;
	
	private static MobEquipement instance;
	
	public FileConfiguration config = getConfig();

	@Override
	public void onEnable() {
		
		instance = this;
		configManager = new ConfigManager(this);
		
		// Must run before loadSettings, which opens config.yml straight from the data folder and
		// would otherwise find no file on a fresh install.
		saveDefaultConfig();
		
		loadSettings();
		
		int pluginId = 10532;
        new MetricsLite(this, pluginId);
		
		Bukkit.getPluginManager().registerEvents(new GeneralListeners(this.configManager), this);
		getCommand("mobsreload").setExecutor(new CmdReload(this, configManager));
	}

	public void loadSettings() {
		// An IOException is only printed, so settings keeps its previous value, null if the first
		// load fails.
		try (Reader reader = Files.newBufferedReader(new File(getDataFolder(), "config.yml").toPath(), StandardCharsets.UTF_8)) {
		    // Get config from config.yml
		    Yaml yaml = new Yaml(new CustomClassLoaderConstructor(getClassLoader()));
		    // Field access lets SnakeYAML fill the private fields of Settings directly, since it
		    // has getters but no setters; YAML keys must match field names.
		    yaml.setBeanAccess(BeanAccess.FIELD);
		    this.settings = yaml.loadAs(reader, Settings.class);
		    
		    // Set log into console
		    getLogger().info("Configuration file read successfully");
		} catch (IOException e) {
		    e.printStackTrace();
		}
	}
	
	public Settings getSettings() {
		return settings;
	}
	
	public static MobEquipement getInstance() {
		return instance;
	}
}
