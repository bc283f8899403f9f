// The console host's mob: spawned with health 20 of max 20 and nothing equipped.
package standin;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

class Mob implements LivingEntity, EntityEquipment, AttributeInstance {
    private final EntityType type;
    private double health = 20;
    private double maxHealth = 20;
    private ItemStack helmet, chestplate, leggings, boots, hand;

    Mob(EntityType type) { this.type = type; }

    @Override public EntityType getType() { return type; }
    @Override public double getHealth() { return health; }
    /**
     * Takes any value, unlike Bukkit, which throws when health is below 0 or above the max health.
     */
    @Override public void setHealth(double health) { this.health = health; }
    // Its one attribute is the max health
    @Override public AttributeInstance getAttribute(Attribute attribute) { return this; }
    @Override public void setBaseValue(double value) { maxHealth = value; }
    @Override public EntityEquipment getEquipment() { return this; }
    @Override public void setHelmet(ItemStack item) { helmet = item; }
    @Override public void setChestplate(ItemStack item) { chestplate = item; }
    @Override public void setLeggings(ItemStack item) { leggings = item; }
    @Override public void setBoots(ItemStack item) { boots = item; }
    @Override public void setItemInMainHand(ItemStack item) { hand = item; }

    @Override
    public String toString() {
        return type + " health=" + health + " max=" + maxHealth + " helmet=" + name(helmet) + " chestplate=" + name(chestplate)
                + " leggings=" + name(leggings) + " boots=" + name(boots) + " hand=" + name(hand);
    }

    private static String name(ItemStack item) { return item == null ? "none" : item.getType().name(); }
}
