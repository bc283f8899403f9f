/*
 * Bukkit listener that adjusts mobs as they spawn, using the plugin's current settings and the
 * ConfigManager passed in at construction. Spawns that are not living entities, or whose type is
 * not in the configured list, are ignored. Entities that pass may get a random boost to their
 * maximum health. Zombies, zombified piglins and both skeleton kinds then have armour and a weapon
 * handed out by ConfigManager from their own settings section.
 */
package fr.valledor.mobsequipement.listeners;

import fr.valledor.mobsequipement.MobEquipement;
import fr.valledor.mobsequipement.config.ConfigManager;
import fr.valledor.mobsequipement.config.Settings;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class GeneralListeners implements Listener {

    private final ConfigManager configManager;

    public GeneralListeners(ConfigManager configManager){
        this.configManager = configManager;
    }

    @EventHandler
    public void onEntitySpawn(EntitySpawnEvent e){
        // Read on each spawn, since /mobsreload makes new settings
        Settings settings = MobEquipement.getInstance().getSettings();
        Entity entity = e.getEntity();
        if(!(entity instanceof LivingEntity)){
            return;
        }
        // Types missing from this list get neither the health boost nor equipment.
        if(!Arrays.asList(settings.getEntityType()).contains(entity.getType())){
            return;
        }

        LivingEntity livingEntity = (LivingEntity) e.getEntity();

        // nextInt(100) gives 0 to 99 and the test uses <=, so a percent of 10 passes on 11 of the
        // 100 values and any percent of 99 or more always passes.
        if(new Random().nextInt(100) <= settings.getPercentLife()){
            // The bonus is 0 to upgradeMaxLife minus 1, added to current health; with health 20
            // and a max of 10 the result is 20 to 29. The bound must be positive or nextInt
            // throws.
            double setLife = (new Random().nextInt(settings.getUpgradeMaxLife()) + livingEntity.getHealth());
            // The maximum is raised before setHealth, since Bukkit rejects health above the
            // entity's maximum.
            livingEntity.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(setLife);
            livingEntity.setHealth(setLife);
        }

        // Configured types without a case here keep only the health change.
        switch(livingEntity.getType()){
            case WITHER_SKELETON:
                configManager.giveHelmet(settings.getWither_skeleton(), livingEntity);
                configManager.giveChestplate(settings.getWither_skeleton(), livingEntity);
                configManager.giveLeggings(settings.getWither_skeleton(), livingEntity);
                configManager.giveBoots(settings.getWither_skeleton(), livingEntity);
                configManager.giveWeapon(settings.getWither_skeleton(), livingEntity);
                break;
            case SKELETON:
                configManager.giveHelmet(settings.getSkeletton(), livingEntity);
                configManager.giveChestplate(settings.getSkeletton(), livingEntity);
                configManager.giveLeggings(settings.getSkeletton(), livingEntity);
                configManager.giveBoots(settings.getSkeletton(), livingEntity);
                configManager.giveWeapon(settings.getSkeletton(), livingEntity);
                break;
            case ZOMBIE:
                configManager.giveHelmet(settings.getZombie(), livingEntity);
                configManager.giveChestplate(settings.getZombie(), livingEntity);
                configManager.giveLeggings(settings.getZombie(), livingEntity);
                configManager.giveBoots(settings.getZombie(), livingEntity);
                configManager.giveWeapon(settings.getZombie(), livingEntity);
                break;
            case ZOMBIFIED_PIGLIN:
                configManager.giveHelmet(settings.getPigman(), livingEntity);
                configManager.giveChestplate(settings.getPigman(), livingEntity);
                configManager.giveLeggings(settings.getPigman(), livingEntity);
                configManager.giveBoots(settings.getPigman(), livingEntity);
                configManager.giveWeapon(settings.getPigman(), livingEntity);
                break;
        }

    }

}
