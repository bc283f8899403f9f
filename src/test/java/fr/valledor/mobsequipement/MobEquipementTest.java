/*
 * Runs the plug-in end to end: each test writes or keeps a config.yml in a fresh plugins folder,
 * starts the plug-in, then spawns mobs or runs mobsreload as text lines and checks what the host
 * prints. A spawned mob prints as its type, health, max health and the item in each slot, so most
 * checks are string or regex matches on that line. Rolls are random, so configs use chances of 100
 * or -1, and tests spawn many mobs so that every expected outcome turns up.
 */
package fr.valledor.mobsequipement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valledor.mobsequipement.config.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import org.bukkit.command.CommandSender;

import standin.ConsoleHost;

// Each job through the console host, which loads the plug-in from target/classes as a server loads its jar
class MobEquipementTest {
    /**
     * The slot part of a printed mob that has nothing equipped, in the order Mob.toString writes
     * it.
     */
    private static final String NOTHING = " helmet=none chestplate=none leggings=none boots=none hand=none";

    /**
     * A random folder name gives each test instance its own plugins folder, so a config written by
     * one test never reaches another.
     */
    private final Path plugins = Paths.get("target", "plugins-" + UUID.randomUUID());
    private final Path config = plugins.resolve("MobEquipement/config.yml");
    /**
     * Creating the host also sets it as Bukkit's plug-in manager, so Bukkit.getPluginManager()
     * returns this host.
     */
    private final ConsoleHost host = new ConsoleHost(plugins.toFile());

    private MobEquipement start() throws Exception {
        return (MobEquipement) host.load(new File("target/classes"));
    }

    // Chances of 100 always pass the 0-99 roll, -1 never does
    private void writeConfig(int zombie, int others, int percentLife, boolean version) throws Exception {
        // Written before start, so the plug-in reads this file instead of copying the shipped one,
        // which the first test shows it does when none exists.
        Files.createDirectories(config.getParent());
        // Skeletons, pigmen and wither skeletons share one chance, and upgradeMaxLife stays 10,
        // which assertLifeRaised relies on.
        Files.write(config, ("zombie: " + chances(zombie) + "\nskeletton: " + chances(others) + "\npigman: " + chances(others)
                + "\nwither_skeleton: " + chances(others) + "\npercentLife: " + percentLife + "\nupgradeMaxLife: 10\nversion: " + version)
                .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds an inline YAML map, e.g. chances(100) gives {helmet: 100, chestplate: 100, leggings:
     * 100, boots: 100, weapon: 100}.
     */
    private static String chances(int chance) {
        return "{helmet: C, chestplate: C, leggings: C, boots: C, weapon: C}".replace("C", String.valueOf(chance));
    }

    private List<String> spawn(String mob, int times) throws Exception {
        List<String> mobs = new ArrayList<>();
        for (int i = 0; i < times; i++) mobs.add(host.run(mob));
        return mobs;
    }

    /**
     * An untouched mob: health 20 of max 20 and nothing equipped, as Mob starts.
     */
    private static List<String> asSpawned(String mob, int times) {
        return Collections.nCopies(times, mob + " health=20.0 max=20.0" + NOTHING);
    }

    // Healed to a max health raised by a roll below upgradeMaxLife (10), and some above 20
    private static void assertLifeRaised(List<String> mobs, String items) {
        for (String mob : mobs) {
            // The backreference makes max equal to health, so the mob was healed to full, and 2\d
            // allows 20.0 to 29.0; e.g. "ZOMBIE health=23.0 max=23.0" passes, while "ZOMBIE
            // health=20.0 max=23.0" fails.
            assertTrue(mob.matches("\\w+ health=(2\\d\\.0) max=\\1" + items), mob);
        }
        assertFalse(mobs.stream().allMatch(mob -> mob.contains("max=20.0")));
    }

    @Test
    void startCopiesTheShippedConfigAndReadsItIntoSettings() throws Exception {
        Settings settings = start().getSettings();

        // Compared byte for byte, so the file must be the shipped one as is, not rewritten.
        assertArrayEquals(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), Files.readAllBytes(config));
        assertEquals(20, settings.getZombie().getHelmet());
        assertEquals(30, settings.getPercentLife());
        assertTrue(settings.getVersion());
    }

    @Test
    void spawnEquipsEachMobByItsOwnChancesWithNetheriteWhenVersionIsTrue() throws Exception {
        writeConfig(100, -1, -1, true);
        start();

        // Joined into one string, so a slot passes if any of the 300 zombies holds a NETHERITE_
        // item there.
        String zombies = spawn("ZOMBIE", 300).toString();
        for (String slot : new String[] {"helmet", "chestplate", "leggings", "boots", "hand"}) {
            assertTrue(zombies.contains(slot + "=NETHERITE_"), slot);
        }
        // Skeletons have -1 chances and percentLife is -1, so they come out exactly as spawned.
        assertEquals(asSpawned("SKELETON", 50), spawn("SKELETON", 50));
    }

    @Test
    void spawnRaisesMaxLifeByPercentLifeAndHeals() throws Exception {
        // Every chance is -1 and percentLife is 100, so only the life raise can apply.
        writeConfig(-1, -1, 100, true);
        start();

        assertLifeRaised(spawn("ZOMBIE", 100), " .*");
    }

    @Test
    void versionFalseGivesNoNetheriteAndLeavesUnhandledMobsAsSpawned() throws Exception {
        // Chances are all 100 but version is false, so zombies may get items but none of
        // netherite.
        writeConfig(100, 100, 100, false);
        start();

        assertFalse(spawn("ZOMBIE", 300).toString().contains("NETHERITE"));
        assertEquals(asSpawned("CREEPER", 20), spawn("CREEPER", 20));
    }

    @Test
    void reloadAppliesTheEditedConfigToTheNextSpawnsAndKeepsTheFile() throws Exception {
        writeConfig(100, -1, -1, true);
        start();
        // Edited after start, so the running plug-in keeps the old settings until mobsreload runs.
        writeConfig(-1, -1, 100, false);
        byte[] edited = Files.readAllBytes(config);
        assertEquals("§c§l(!) §6>> §fReloading plugin successfully completed !", host.run("mobsreload"));

        // Zombies now follow the edited file: no items at all, and life raised.
        assertLifeRaised(spawn("ZOMBIE", 50), NOTHING);
        assertEquals(asSpawned("CREEPER", 20), spawn("CREEPER", 20));
        // Reloading must not rewrite the file, so its bytes still match what was written.
        assertArrayEquals(edited, Files.readAllBytes(config));
    }

    @Test
    void reloadWithoutPermissionSendsNothingAndKeepsTheSettings() throws Exception {
        MobEquipement plugin = start();
        Settings settings = plugin.getSettings();
        List<String> sent = new ArrayList<>();
        // A sender that holds no permission and records every message it gets.
        CommandSender player = new CommandSender() {
            public boolean hasPermission(String name) { return false; }
            public void sendMessage(String message) { sent.add(message); }
        };

        // Executed directly with this sender, bypassing the host's console sender, which holds
        // every permission.
        plugin.getCommand("mobsreload").execute(player, "mobsreload", new String[0]);

        assertEquals(Collections.emptyList(), sent);
        // The same Settings object, so no reload took place.
        assertSame(settings, plugin.getSettings());
    }
}
