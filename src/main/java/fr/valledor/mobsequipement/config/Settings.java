/*
 * Plain data object that SnakeYAML fills from config.yml by field name, holding per-mob Equipement
 * entries, two integer options and the version flag that picks which entity types are handled.
 */
package fr.valledor.mobsequipement.config;

import org.bukkit.entity.EntityType;

public class Settings {
	private Equipement zombie;
    private Equipement skeletton;
    private Equipement pigman;
    private Equipement wither_skeleton;
    
    private int percentLife;
    private int upgradeMaxLife;
    /**
     * Read from the same version key that ConfigManager reads from the Bukkit config, so both stay
     * in step after a reload.
     */
    private boolean version;

    public Equipement getZombie() {
        return zombie;
    }
    public Equipement getSkeletton() { return skeletton; }
    public Equipement getPigman() { return pigman; }
    public Equipement getWither_skeleton() { return wither_skeleton; }
    
    public int getPercentLife() { return percentLife; }
    public int getUpgradeMaxLife() { return upgradeMaxLife; }
    public boolean getVersion() { return version; }
    
    /**
     * @return L'ensemble des entités prises en charge selon la version
     */
    public EntityType[] getEntityType() {
    	// Builds a new array on each call: 20 entity types when version is true, only 6 otherwise.
    	if(version) {
    		return new EntityType[] {EntityType.CREEPER, EntityType.EVOKER, EntityType.PILLAGER, EntityType.RAVAGER, EntityType.SLIME, EntityType.WITCH,
        			EntityType.SKELETON, EntityType.VEX, EntityType.VINDICATOR, EntityType.SPIDER, EntityType.WITHER_SKELETON, EntityType.ZOGLIN, EntityType.ZOMBIE,
        			EntityType.CAVE_SPIDER, EntityType.ZOMBIFIED_PIGLIN, EntityType.ZOMBIE_VILLAGER, EntityType.DROWNED, EntityType.PIGLIN_BRUTE, EntityType.STRAY,
        			EntityType.HUSK};
    	}else {
    		return new EntityType[] {EntityType.SKELETON, EntityType.SPIDER, EntityType.ZOMBIE, EntityType.ZOMBIE_VILLAGER, EntityType.DROWNED, EntityType.HUSK};
    	}
    	
    }
}
