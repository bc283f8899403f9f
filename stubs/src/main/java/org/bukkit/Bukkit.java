// Stand-in for Bukkit's server singleton: only the plug-in manager, which the host sets.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() { return pluginManager; }
    public static void setPluginManager(PluginManager manager) { pluginManager = manager; }
}
