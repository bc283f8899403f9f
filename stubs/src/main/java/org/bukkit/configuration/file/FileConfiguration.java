// Stand-in for Bukkit's FileConfiguration: YAML read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.MemoryConfiguration;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends MemoryConfiguration {

    public void load(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            values = new Yaml().load(reader);
        }
    }

    public void save(File file) throws IOException {
        // Unlike Bukkit, this does not create missing parent folders first.
        Files.write(file.toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
    }
}
