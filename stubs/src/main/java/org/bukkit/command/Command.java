// Stand-in for the Bukkit server: plain, not the real thing.
package org.bukkit.command;

public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage line. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, this doesn't replace <command> in the usage.
        if (!executor.onCommand(sender, this, label, args))
            sender.sendMessage(usage);
    }
}
