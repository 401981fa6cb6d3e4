package com.selnorel.hadenf;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A simple Bukkit plugin to send server information to players who execute the
 * command /si.
 * Other commands include /ssi and /ssedit. See commands in plugin.yml.
 */
public final class SimpleServerInfo extends JavaPlugin{
    
    @Override
    public void onEnable() {
        getLogger().info("Enabled SimpleServerInfo");
        
        // Load the yaml, create default config on first run
        final File configFile = new File(getDataFolder(), "config.yml");
        // saveDefaultConfig() never overwrites an existing file, so this check only picks which
        // message is logged.
        if(configFile.exists()){
            getLogger().info("Found config.yml, not saving default config.");
        } else {
            getLogger().warning("No config.yml found! Saving default.");
            saveDefaultConfig();
            getLogger().info("config.yml successfully created.");
        }
        
    }
    
    @Override
    public void onDisable(){
        getLogger().info("Disabled SimpleServerInfo");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { 
        // getName() is the command's registered name, not the typed label, so aliases such as /si
        // arrive here as "serverinfo".
        if (cmd.getName().equalsIgnoreCase("serverinfo")){ // Send the server information
            if(args.length > 0){ // If player has too many arguments
                sender.sendMessage("Too many arguments!");
                // Returning false makes Bukkit also send the usage text from plugin.yml.
                return false;
            } else if(args.length == 0){ // Correct length
                sender.sendMessage(ChatColor.GREEN + "[ServerInfo] " + ChatColor.WHITE + "Server Information:");
                // getString() falls back to the bundled default config and yields null only if the
                // key is in neither, which prints as "null".
                sender.sendMessage(ChatColor.GREEN + "[ServerInfo] " + ChatColor.WHITE + "Server Name: " + getConfig().getString("ServerName"));
                sender.sendMessage(ChatColor.GREEN + "[ServerInfo] " + ChatColor.WHITE + "Server IP: " + getConfig().getString("ServerIP"));
                sender.sendMessage(ChatColor.GREEN + "[ServerInfo] " + ChatColor.WHITE + "If any information is incorrect, please notify a server administrator.");
                return true;
            } else {
                return true;
            }
        } else if (cmd.getName().equalsIgnoreCase("ssi")) { // Reload the config
            if(args.length == 0){
                reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.WHITE + "Config Reloaded.");
                return true;
            } else {
                if(args.length > 0){
                    sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.RED + "Too many arguments!");
                }

                return false;
            }
        } else if(cmd.getName().equalsIgnoreCase("ssedit")){ // Edit the name/ip sent in the /serverinfo command
            if(args.length==0){ // Relay usage
                sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.WHITE + "Changes the Server Name/IP sent to players when they do /serverinfo or /si.");
                sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.WHITE + "Usage: /ssedit <Name> <IP>");
                sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.WHITE + "Permission: SimpleServerInfo.edit");
            }
            if(args.length==1){ // Set server name to args[0]
                getConfig().set("ServerName", args[0]);
                saveConfig();
            }
            if(args.length==2){ // Set server name to args[0] and server ip to args[1]
                getConfig().set("ServerName", args[0]);
                getConfig().set("ServerIP", args[1]);
                saveConfig();
                sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.WHITE + "Set Server Name to " + args[0] + " and Server IP to " + args[1] + ".");
            }
            if(args.length>2){ // Too many args
                sender.sendMessage(ChatColor.GREEN + "[SimpleServerInfo] " + ChatColor.RED + "Too many arguments!");
            }
            // Always true, so Bukkit's usage text is never shown for /ssedit; it prints its own
            // usage instead.
            return true;
        }
        // Any other command name is not handled by this plugin.
        return false; 
    }
    
}
