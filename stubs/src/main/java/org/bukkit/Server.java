/*
 * Unlike Bukkit's Server, which is an interface, this class has a main method that loads one
 * plug-in jar, reads commands from standard input until stop, and grants the console every
 * permission.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server: runs the plug-in jar given as argument with commands typed at the console. */
public final class Server {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File("plugins", name));
        plugin.onEnable();
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public boolean hasPermission(String permission) {
                return true;
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.matches("\\s*/?stop\\s*");) {
            String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
            String label = words[0].toLowerCase();
            String registered = null;
            for (String command : commands.keySet()) {
                if (command.equals(label) || ((List<?>) commands.get(command).getOrDefault("aliases", List.of())).contains(label)) {
                    registered = command;
                }
            }
            if (registered == null) {
                System.out.println("Unknown command.");
            } else if (!plugin.onCommand(console, new Command(registered), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                System.out.println(((String) commands.get(registered).get("usage")).replace("<command>", words[0]));
            }
        }
        plugin.onDisable();
    }
}
