/*
 * Runs the mobsreload command for senders holding the mobsequip.reload permission: it reloads the
 * Bukkit configuration first, then re-reads the typed settings, and messages the sender; other
 * senders get no reply.
 */
package fr.valledor.mobsequipement;

import fr.valledor.mobsequipement.config.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdReload implements CommandExecutor{
    private ConfigManager config;
    private MobEquipement main;

    public CmdReload(MobEquipement main, ConfigManager config) {
        this.config = config;
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("mobsreload") && sender.hasPermission("mobsequip.reload")) {
            config.reload();
            main.loadSettings();

            sender.sendMessage("§c§l(!) §6>> §fReloading plugin successfully completed !");
        }
        // Returns false on every path, including after a successful reload.
        return false;
    }
}
