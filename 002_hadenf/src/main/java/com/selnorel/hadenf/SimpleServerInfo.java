/*
 * Bukkit plugin that starts a Metrics instance and makes sure config.yml exists when enabled, then
 * answers three commands. /serverinfo sends the ServerName and ServerIP config values to the
 * sender, /ssi rereads the config from disk, and /ssedit writes new values and saves them. Each
 * command checks its own permission node, and any path that does not return true ends at the final
 * return false.
 */
package com.selnorel.hadenf;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimpleServerInfo extends JavaPlugin {

	
	
	@Override
	public void onEnable() {
		try {
		    // A failure to create or start Metrics only prints a console line; enabling still
		    // carries on.
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    System.out.println("Error Submitting stats!");
		}
		getLogger().info("Enabled SimpleServerInfo");
		
		// saveDefaultConfig runs only when config.yml is missing from the data folder, so an
		// existing file is left as it is.
		File config = new File(this.getDataFolder(),"config.yml");
		if(config.exists()){
			getLogger().info("Found config.yml, not saving default config.");
		}
		else{
			getLogger().warning("No config.yml found! Saving default.");
			this.saveDefaultConfig();
			getLogger().info("config.yml successfully created.");
		}
	}
	
	@Override
	public void onDisable() {
		
		getLogger().info("Disabled SimpleServerInfo");
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("serverinfo")){
			if(sender.hasPermission("SimpleServerInfo.serverinfo")){
				// Any argument is rejected here, so the listing below runs only with zero
				// arguments.
				if (args.length > 0){
					sender.sendMessage("Too many arguments!");
					// Returning false makes Bukkit send the command's usage text.
					return false;
				}
				if (args.length == 0){
					sender.sendMessage(ChatColor.GREEN+"[ServerInfo] " + ChatColor.WHITE + "Server Information:");
					// Values come from the in-memory config, so hand edits to the file show up
					// only after /ssi or a restart.
					sender.sendMessage(ChatColor.GREEN+"[ServerInfo] " + ChatColor.WHITE + "Server Name: " + this.getConfig().getString("ServerName"));
					sender.sendMessage(ChatColor.GREEN+"[ServerInfo] " + ChatColor.WHITE + "Server IP: " + this.getConfig().getString("ServerIP"));
					return true;
				} else {
					return true;
				}
			}
			else{
				sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.RED + "Sorry, but you don't have permission to perform that command.");
			}
		} 
		else if(cmd.getName().equalsIgnoreCase("ssi")){
			if(sender.hasPermission("SimpleServerInfo.reload")){
				if(args.length == 0) {
					this.reloadConfig();
					sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.WHITE + "Config Reloaded.");
					return true;
				}
				else if(args.length > 0){
					sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] "+ChatColor.RED+"Too many arguments!");
				}
			}
			else{
				sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.RED + "Sorry, but you don't have permission to perform that command.");
			}
		}
		else if(cmd.getName().equalsIgnoreCase("ssedit")){
			if (sender.hasPermission("SimpleServerInfo.edit")){
				// After the help text is sent, control reaches the final return false, which also
				// triggers the usage text.
				if (args.length == 0){
					sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.WHITE + "Changes the Server Name/IP sent to players when they do /serverinfo or /si.");
					sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.WHITE + "Usage: /ssedit <Name> <IP>");
					sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.WHITE + "Permission: SimpleServerInfo.edit");
				}
				if (args.length == 1){
					// One argument changes only ServerName, and ServerIP keeps its value.
					this.getConfig().set("ServerName", args[0]);
					this.saveConfig();
					sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.WHITE + "Set Server Name to " + args[0] + ".");
					return true;
				}
			}
			if(args.length == 2 && sender.hasPermission("SimpleServerInfo.edit")){
				this.getConfig().set("ServerName", args[0]);
				this.getConfig().set("ServerIP", args[1]);
				this.saveConfig();
				sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.WHITE + "Set Server Name to " + args[0] + " and Server IP to " + args[1] + ".");
				return true;
			}
			else if (args.length > 2){
				sender.sendMessage(ChatColor.GREEN+"[SimpleServerInfo] " + ChatColor.RED + "Too many arguments!");
			}
		}
		// Permission refusals and argument errors end here.
		return false;
	}
	
}
