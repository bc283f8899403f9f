// Stand-in for Bukkit's Attribute: the one that MobEquipement names.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH
}
