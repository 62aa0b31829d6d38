// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.command;

public class CommandSender {

    public String lastMessage;

    public void sendMessage(String message) {
        lastMessage = message;
        System.out.println(message);
    }
}
