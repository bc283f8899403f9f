// Stand-in for the Minecraft server's part: loads a plug-in jar as a server does, then spawns the mobs
// and runs the console commands that are typed on standard input, a line at a time.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost implements PluginManager, CommandSender {
    private final File pluginsFolder;
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final StringBuilder sent = new StringBuilder();
    private JavaPlugin plugin;

    public ConsoleHost(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setPluginManager(this);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        ConsoleHost host = new ConsoleHost(new File("plugins"));
        host.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.trim().isEmpty()) System.out.println(host.run(line.trim()));
        }
    }

    /** Reads plugin.yml, creates the main class with its data folder and commands, and enables it. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", new HashMap<>());
        Class<? extends JavaPlugin> main = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class);
        plugin = JavaPlugin.create(main, new File(pluginsFolder, (String) description.get("name")), commands.keySet());
        // Bukkit calls a plug-in's onLoad before onEnable; this host calls only onEnable.
        plugin.onEnable();
        return plugin;
    }

    /** A mob's name spawns one; any other line is a console command. Returns what is printed. */
    public String run(String line) throws Exception {
        for (EntityType type : EntityType.values()) {
            if (!type.name().equals(line)) continue;
            Mob mob = new Mob(type);
            EntitySpawnEvent event = new EntitySpawnEvent(mob);
            for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
                // Handler exceptions come out of run wrapped by reflection, while Bukkit logs them
                // and goes on; handlers also run in registration order, with no priorities.
                if (handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
            }
            return mob.toString();
        }
        String[] words = line.split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) return "Unknown command: " + words[0];
        sent.setLength(0);
        command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
        return sent.toString();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are seen and the plugin argument is ignored, whereas Bukkit also
        // finds declared private handlers and ties them to their plug-in.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.put(method, listener);
        }
    }

    // The console holds every permission
    @Override
    public boolean hasPermission(String name) { return true; }

    @Override
    public void sendMessage(String message) { sent.append(sent.length() == 0 ? "" : "\n").append(message); }
}
