package fr.valledor.mobsequipement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valledor.mobsequipement.config.Settings;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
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
}
