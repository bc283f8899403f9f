package fr.valledor.mobsequipement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valledor.mobsequipement.config.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ConsoleHost;

// Each job through the console host, which loads the plug-in from target/classes as a server loads its jar
class MobEquipementTest {
    private static final File PLUGINS = new File("target/test-plugins");
    private static final Path CONFIG = PLUGINS.toPath().resolve("MobEquipement/config.yml");

    private final ConsoleHost host = new ConsoleHost(PLUGINS);

    @BeforeEach
    void emptyDataFolder() throws Exception {
        if (PLUGINS.exists()) {
            try (Stream<Path> files = Files.walk(PLUGINS.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    private MobEquipement start() throws Exception {
        return (MobEquipement) host.load(new File("target/classes"));
    }

    // Chances of 100 always pass the 0-99 roll, -1 never does
    private static void writeConfig(int zombie, int others, int percentLife, boolean version) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, ("zombie: " + chances(zombie) + "\nskeletton: " + chances(others) + "\npigman: " + chances(others)
                + "\nwither_skeleton: " + chances(others) + "\npercentLife: " + percentLife + "\nupgradeMaxLife: 10\nversion: " + version)
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String chances(int chance) {
        return "{helmet: " + chance + ", chestplate: " + chance + ", leggings: " + chance + ", boots: " + chance + ", weapon: " + chance + "}";
    }

    private List<String> spawn(String mob, int times) throws Exception {
        List<String> mobs = new ArrayList<>();
        for (int i = 0; i < times; i++) mobs.add(host.run(mob));
        return mobs;
    }

    private static List<String> asSpawned(String mob, int times) {
        return Collections.nCopies(times, mob + " health=20.0 max=20.0 helmet=none chestplate=none leggings=none boots=none hand=none");
    }

    @Test
    void startCopiesTheShippedConfigAndReadsItIntoSettings() throws Exception {
        Settings settings = start().getSettings();

        assertArrayEquals(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), Files.readAllBytes(CONFIG));
        assertEquals(20, settings.getZombie().getHelmet());
        assertEquals(15, settings.getWither_skeleton().getWeapon());
        assertEquals(30, settings.getPercentLife());
        assertEquals(10, settings.getUpgradeMaxLife());
        assertTrue(settings.getVersion());
    }

    @Test
    void spawnEquipsEachMobByItsOwnChancesWithNetheriteWhenVersionIsTrue() throws Exception {
        writeConfig(100, -1, -1, true);
        start();

        String zombies = spawn("ZOMBIE", 300).toString();
        for (String slot : new String[] {"helmet", "chestplate", "leggings", "boots", "hand"}) {
            assertTrue(zombies.contains(slot + "=NETHERITE_"), slot);
        }
        assertEquals(asSpawned("SKELETON", 50), spawn("SKELETON", 50));
    }

    @Test
    void spawnRaisesMaxLifeByPercentLifeAndHeals() throws Exception {
        writeConfig(-1, -1, 100, true);
        start();

        List<String> zombies = spawn("ZOMBIE", 100);
        for (String zombie : zombies) {
            assertTrue(zombie.matches("ZOMBIE health=(2\\d\\.0) max=\\1 .*"), zombie);
        }
        assertFalse(zombies.stream().allMatch(zombie -> zombie.contains("max=20.0")));
    }

    @Test
    void versionFalseGivesNoNetheriteAndLeavesUnhandledMobsAsSpawned() throws Exception {
        writeConfig(100, 100, 100, false);
        start();

        assertFalse(spawn("ZOMBIE", 300).toString().contains("NETHERITE"));
        assertEquals(asSpawned("CREEPER", 20), spawn("CREEPER", 20));
    }
}
