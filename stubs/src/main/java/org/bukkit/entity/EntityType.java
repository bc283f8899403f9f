// Stand-in for Bukkit's EntityType: the mobs that MobEquipement names.
package org.bukkit.entity;

public enum EntityType {
    CREEPER, EVOKER, PILLAGER, RAVAGER, SLIME, WITCH, SKELETON, VEX, VINDICATOR, SPIDER, WITHER_SKELETON, ZOGLIN, ZOMBIE,
    CAVE_SPIDER, ZOMBIFIED_PIGLIN, ZOMBIE_VILLAGER, DROWNED, PIGLIN_BRUTE, STRAY, HUSK
}
