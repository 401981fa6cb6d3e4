/*
 * Runs the SimpleServerInfo plug-in against the stub Bukkit classes. Each test gets an empty
 * temporary folder, and the plug-in is initialised and enabled there. The run helper sends one
 * command and gets back the boolean result plus every message sent, with colour codes stripped.
 * The tests check that the default config is written once, what serverinfo shows, that ssi reloads
 * the file, that ssedit saves changes, and how extra arguments are handled.
 */
package com.selnorel.hadenf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleServerInfoTest {
    /**
     * Expected config.yml after the first enable; saveDefaultConfig copies the bundled config.yml
     * byte for byte, so this must match that resource exactly.
     */
    private static final String DEFAULT = "ServerName: My Server\nServerIP: play.example.org\n";

    /**
     * A new empty folder for every test, so each first enable finds no config.yml and writes the
     * default.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<String> messages = new ArrayList<>();
    private final CommandSender sender = new CommandSender() {
        public void sendMessage(String message) {
            // Removes each section sign and the code character after it, so "§aServer Name"
            // becomes "Server Name" and assertions ignore colours.
            messages.add(message.replaceAll("§.", ""));
        }

        // Every permission is granted, so no test here reaches a refusal branch.
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final SimpleServerInfo plugin = new SimpleServerInfo();
    private Path config;

    /**
     * Calls init before onEnable, the order the stub server uses; a test calls it again to imitate
     * a restart over an existing folder.
     */
    @Before
    public void enable() {
        plugin.init("SimpleServerInfo", folder.getRoot());
        plugin.onEnable();
        config = folder.getRoot().toPath().resolve("config.yml");
    }

    /**
     * Returns, for example, "true A|B" for two messages, or "true " with a trailing space when
     * none are sent; the label always equals the command name, so aliases are not exercised.
     */
    private String run(String name, String... args) {
        messages.clear();
        return plugin.onCommand(sender, new Command(name), name, args) + " " + String.join("|", messages);
    }

    @Test
    public void enableSavesDefaultConfigOnFirstStartOnly() throws IOException {
        assertEquals(DEFAULT, Files.readString(config));
        // A hand-edited file must survive the second enable, so the default is copied only when
        // config.yml is missing.
        Files.writeString(config, "ServerName: Hand\n");
        enable();
        assertEquals("ServerName: Hand\n", Files.readString(config));
    }

    @Test
    public void serverinfoShowsNameAndIp() {
        assertEquals("true [ServerInfo] Server Information:|[ServerInfo] Server Name: My Server|[ServerInfo] Server IP: play.example.org|"
                + "[ServerInfo] If any information is incorrect, please notify a server administrator.", run("serverinfo"));
    }

    @Test
    public void ssiReloadsConfig() throws IOException {
        // The file now lacks ServerName, so after the reload the name falls back to "My Server"
        // from the bundled defaults.
        Files.writeString(config, "ServerIP: hand.example.org\n");
        assertEquals("true [SimpleServerInfo] Config Reloaded.", run("ssi"));
        assertTrue(run("serverinfo").contains("Name: My Server|[ServerInfo] Server IP: hand.example.org|"));
    }

    @Test
    public void sseditSavesNameAndIp() throws IOException {
        assertEquals("true [SimpleServerInfo] Changes the Server Name/IP sent to players when they do /serverinfo or /si.|"
                + "[SimpleServerInfo] Usage: /ssedit <Name> <IP>|[SimpleServerInfo] Permission: SimpleServerInfo.edit", run("ssedit"));
        // With one argument nothing is sent back, yet the name still reaches the saved file.
        assertEquals("true ", run("ssedit", "Alpha"));
        assertTrue(Files.readString(config).contains("Alpha"));
        assertEquals("true [SimpleServerInfo] Set Server Name to Beta and Server IP to b.example.org.", run("ssedit", "Beta", "b.example.org"));
        run("ssi");
        assertTrue(run("serverinfo").contains("Name: Beta|[ServerInfo] Server IP: b.example.org|"));
    }

    @Test
    public void tooManyArguments() {
        // Here serverinfo and ssi return false, while ssedit returns true with the same message,
        // and only serverinfo's message has no prefix.
        assertEquals("false Too many arguments!", run("serverinfo", "x"));
        assertEquals("false [SimpleServerInfo] Too many arguments!", run("ssi", "x"));
        assertEquals("true [SimpleServerInfo] Too many arguments!", run("ssedit", "a", "b", "c"));
    }
}
