/*
 * Holds five int chances, one for each armour slot and one for the weapon, read only through
 * getters; with the shipped config the zombie's helmet chance reads 20.
 */
package fr.valledor.mobsequipement.config;

public class Equipement {
    private int helmet;
    private int chestplate;
    private int leggings;
    private int boots;
    private int weapon;

    public int getHelmet() { return helmet; }
    public int getChestplate() { return chestplate; }
    public int getLeggings() { return leggings; }
    public int getBoots() { return boots; }
    public int getWeapon() { return weapon; }
}
