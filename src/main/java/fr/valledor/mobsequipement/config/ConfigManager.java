/*
 * Keeps the plugin's Bukkit configuration in a static field and rolls random armour and weapons
 * onto living entities. Each give method makes two draws: a percentage draw against the slot
 * chance from an Equipement, then an index draw whose bound comes from the config's version flag,
 * with index 0 and any unmatched index leaving the slot unchanged. The version flag is read from
 * the Bukkit config at each call, so it follows the latest reload.
 */
package fr.valledor.mobsequipement.config;

import java.util.Random;
import java.util.function.Function;

import org.bukkit.Material;
import org.bukkit.configuration.MemoryConfiguration;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ConfigManager {
	
	private final Plugin plugin;

	/**
	 * Static, so every ConfigManager shares it; reload replaces it with the plugin's freshly
	 * loaded configuration.
	 */
	public static FileConfiguration config;
	
	public ConfigManager(Plugin plugin) {
		this.plugin = plugin;
		// Loads at construction, so get and the give methods have a configuration from the start.
		reload();
	}
	
	public void reload() {
		plugin.reloadConfig();
		config = plugin.getConfig();
	}
	
	public void save() {
		plugin.saveConfig();
	}
	
	/**
	 * Lets callers read any value by passing an accessor, for example c -> c.getInt(path), applied
	 * to the current configuration.
	 */
	public <T> T get(final Function<MemoryConfiguration, T> call) {
		return call.apply(config);
	}
	
	public MemoryConfiguration get() {
		return config;
	}
	
	/**
	 * Reads the boolean key version; a missing key reads as false, selecting the smaller item
	 * pools.
	 */
	private boolean getVersion() {
        return get().getBoolean("version");
    }
	
	// Bound for the random roll; roll 0 gives no item
	public int getItemNumber() {
		// With version true the draw covers 0 to 6, so each of the six pieces has a 1 in 7 chance;
		// with 6 the draw stops at 5 and case 6, the netherite piece, can never be picked.
		if(getVersion()) {
			return 7;
		}else {
			return 6;
		}
	}
	
	// Bound for the random roll; roll 0 gives no weapon
	public int getWeaponNumber() {
		if(getVersion()) {
			return 20;
		}else {
			return 17;
		}
	}
	
	public void giveHelmet(Equipement mobEquipement, LivingEntity livingEntity) {
		ItemStack i = null;
		
		// nextInt(100) gives 0 to 99 and the test is inclusive: a chance of 30 passes on 31 of 100
		// draws, 0 still passes once in 100, and 99 or more always passes.
		if(new Random().nextInt(100) <= mobEquipement.getHelmet()) {
			switch(new Random().nextInt(this.getItemNumber()))  {
				case 1 :
					i = new ItemStack(Material.DIAMOND_HELMET);
					break;
				case 2 :
					i = new ItemStack(Material.IRON_HELMET);
					break;
				case 3 :
					i = new ItemStack(Material.GOLDEN_HELMET);
					break;
				case 4 :
					i = new ItemStack(Material.LEATHER_HELMET);
					break;
				case 5 :
					i = new ItemStack(Material.CHAINMAIL_HELMET);
					break;
				case 6 :
					i = new ItemStack(Material.NETHERITE_HELMET);
					break;
			}
		}
		// When either draw fails the current helmet is kept rather than cleared.
		if(i != null) livingEntity.getEquipment().setHelmet(i);
    }
    
    public void giveChestplate(Equipement mobEquipement, LivingEntity livingEntity) {
		ItemStack i = null;
		
		if(new Random().nextInt(100) <= mobEquipement.getChestplate()) {
			switch(new Random().nextInt(this.getItemNumber()))  {
				case 1 :
					i = new ItemStack(Material.DIAMOND_CHESTPLATE);
					break;
				case 2 :
					i = new ItemStack(Material.IRON_CHESTPLATE);
					break;
				case 3 :
					i = new ItemStack(Material.GOLDEN_CHESTPLATE);
					break;
				case 4 :
					i = new ItemStack(Material.LEATHER_CHESTPLATE);
					break;
				case 5 :
					i = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
					break;
				case 6 :
					i = new ItemStack(Material.NETHERITE_CHESTPLATE);
					break;
			}
		}
		if(i != null) livingEntity.getEquipment().setChestplate(i);
    }
    
    public void giveLeggings(Equipement mobEquipement, LivingEntity livingEntity) {
		ItemStack i = null;
		
		if(new Random().nextInt(100) <= mobEquipement.getLeggings()) {
			switch(new Random().nextInt(this.getItemNumber()))  {
				case 1 :
					i = new ItemStack(Material.DIAMOND_LEGGINGS);
					break;
				case 2 :
					i = new ItemStack(Material.IRON_LEGGINGS);
					break;
				case 3 :
					i = new ItemStack(Material.GOLDEN_LEGGINGS);
					break;
				case 4 :
					i = new ItemStack(Material.LEATHER_LEGGINGS);
					break;
				case 5 :
					i = new ItemStack(Material.CHAINMAIL_LEGGINGS);
					break;
				case 6 :
					i = new ItemStack(Material.NETHERITE_LEGGINGS);
					break;
			}
		}
		if(i != null) livingEntity.getEquipment().setLeggings(i);
    }
    
    public void giveBoots(Equipement mobEquipement, LivingEntity livingEntity) {
		ItemStack i = null;
		
		if(new Random().nextInt(100) <= mobEquipement.getBoots()) {
			switch(new Random().nextInt(this.getItemNumber()))  {
				case 1 :
					i = new ItemStack(Material.DIAMOND_BOOTS);
					break;
				case 2 :
					i = new ItemStack(Material.IRON_BOOTS);
					break;
				case 3 :
					i = new ItemStack(Material.GOLDEN_BOOTS);
					break;
				case 4 :
					i = new ItemStack(Material.LEATHER_BOOTS);
					break;
				case 5 :
					i = new ItemStack(Material.CHAINMAIL_BOOTS);
					break;
				case 6 :
					i = new ItemStack(Material.NETHERITE_BOOTS);
					break;
			}
		}
		if(i != null) livingEntity.getEquipment().setBoots(i);
    }
    
    public void giveWeapon(Equipement mobEquipement, LivingEntity livingEntity) {
		ItemStack i = null;
		
		if(new Random().nextInt(100) <= mobEquipement.getWeapon()) {
			// With version true the draw covers 0 to 19, matching cases 1 to 19; with 17 it stops
			// at 16, so the three netherite weapons in cases 17 to 19 are never picked.
			switch(new Random().nextInt(this.getWeaponNumber()))  {
				case 1 :
					i = new ItemStack(Material.DIAMOND_SWORD);
					break;
				case 2 :
					i = new ItemStack(Material.IRON_SWORD);
					break;
				case 3 :
					i = new ItemStack(Material.GOLDEN_SWORD);
					break;
				case 4 :
					i = new ItemStack(Material.STONE_SWORD);
					break;
				case 5 :
					i = new ItemStack(Material.WOODEN_SWORD);
					break;
				case 6 :
					i = new ItemStack(Material.WOODEN_AXE);
					break;
				case 7 :
					i = new ItemStack(Material.DIAMOND_AXE);
					break;
				case 8 :
					i = new ItemStack(Material.IRON_AXE);
					break;
				case 9 :
					i = new ItemStack(Material.GOLDEN_AXE);
					break;
				case 10 :
					i = new ItemStack(Material.BOW);
					break;
				case 11 :
					i = new ItemStack(Material.STONE_AXE);
					break;
				case 12 :
					i = new ItemStack(Material.DIAMOND_SHOVEL);
					break;
				case 13 :
					i = new ItemStack(Material.IRON_SHOVEL);
					break;
				case 14 :
					i = new ItemStack(Material.GOLDEN_SHOVEL);
					break;
				case 15 :
					i = new ItemStack(Material.STONE_SHOVEL);
					break;
				case 16 :
					i = new ItemStack(Material.WOODEN_SHOVEL);
					break;
				case 17 :
					i = new ItemStack(Material.NETHERITE_SHOVEL);
					break;
				case 18 :
					i = new ItemStack(Material.NETHERITE_SWORD);
					break;
				case 19 :
					i = new ItemStack(Material.NETHERITE_AXE);
					break;
			}
		}
		// The weapon replaces the main-hand item; a failed draw leaves it as is.
		if(i != null) livingEntity.getEquipment().setItemInMainHand(i);
    }
}
