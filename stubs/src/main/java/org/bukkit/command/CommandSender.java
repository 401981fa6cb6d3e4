package org.bukkit.command;

/** Stand-in for the Bukkit API's CommandSender; the server hands one in. */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
