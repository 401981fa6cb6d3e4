package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for the Bukkit API's JavaPlugin; the server calls init before onEnable. */
public abstract class JavaPlugin {
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    /**
     * Abstract in this stub, whereas Bukkit's JavaPlugin gives it an empty default body.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile(), bundledConfig());
    }

    /**
     * A write failure escapes here as UncheckedIOException, while Bukkit's saveConfig catches the
     * IOException and logs it.
     */
    public void saveConfig() {
        getConfig().save(configFile());
    }

    public void saveDefaultConfig() {
        try (InputStream in = bundledConfig()) {
            if (!configFile().exists()) {
                dataFolder.mkdirs();
                Files.copy(in, configFile().toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    private InputStream bundledConfig() {
        return getClass().getClassLoader().getResourceAsStream("config.yml");
    }
}
