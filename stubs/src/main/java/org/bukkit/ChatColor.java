package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: the colours the parts use, each printing as its code. */
public enum ChatColor {
    GREEN('a'), WHITE('f'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
