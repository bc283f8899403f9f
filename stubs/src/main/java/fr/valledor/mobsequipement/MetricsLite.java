// Stand-in for bStats' MetricsLite, which can't be reached from here: it sends nothing and says so.
package fr.valledor.mobsequipement;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

    public MetricsLite(JavaPlugin plugin, int pluginId) {
        plugin.getLogger().info("bStats stand-in: no metrics are sent for plug-in id " + pluginId);
    }
}
