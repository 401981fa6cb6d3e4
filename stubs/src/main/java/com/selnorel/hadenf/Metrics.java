package com.selnorel.hadenf;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the plug-in statistics client: no statistics server can be had, so it only logs. */
public class Metrics {
    private final JavaPlugin plugin;

    public Metrics(JavaPlugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public void start() {
        plugin.getLogger().info("Statistics client stand-in started.");
    }
}
