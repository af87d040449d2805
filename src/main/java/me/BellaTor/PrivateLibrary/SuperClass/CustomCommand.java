/*
 * Base for Bukkit commands: the constructor validates the name, starts with no permissions and a
 * default refusal message, and binds itself as the executor of the plugin.yml command of that
 * name. When Bukkit calls onCommand, the label is matched against the name or an alias, the sender
 * kind is checked against the player and console flags, and every stored permission must pass
 * before the subclass's perform runs. A sender that fails any check gets the refusal message, and
 * the call still returns true.
 */
package me.BellaTor.PrivateLibrary.SuperClass;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class CustomCommand implements CMD, CommandExecutor {

    private String command;
    private boolean console, player, op;
    private List<String> aliases;
    private JavaPlugin plugin;
    private String notAllowed;
    private ArrayList<String> permissions;


    /**
     * Allows neither players nor console, so every sender is refused until setPlayer or setConsole
     * turns one on.
     */
    public CustomCommand(String command, JavaPlugin plugin) {
        this(command, false, false, false, plugin);
    }

    /**
     * The chained constructor has no op parameter, so op is assigned afterwards; aliases stay null
     * here.
     */
    public CustomCommand(String command, boolean console, boolean player, boolean op, JavaPlugin plugin) {
        this(command, console, player, null, plugin);
        this.op = op;
    }

    /**
     * Player-only: console is false and player is true.
     */
    public CustomCommand(String command, List<String> aliases, JavaPlugin plugin) {
        this(command, false, true, aliases, plugin);
    }

    public CustomCommand(String command, boolean console, boolean player, List<String> aliases, JavaPlugin plugin) {


        Validate.notNull(command, "Command cannot be null");
        // An empty name is rejected like a null one, with the same message.
        if (command.isEmpty()) {
            throw new IllegalArgumentException("Command cannot be null");
        }


        Validate.notNull(plugin, "Plugin cannot be null");


        this.command = command;
        this.console = console;
        this.aliases = aliases;
        this.plugin = plugin;
        this.player = player;

        notAllowed = "§cThis command is disabled";
        permissions = new ArrayList<>();
        // If plugin.yml declares no command of this name, getCommand returns null and this call
        // throws a NullPointerException.
        registerCommand();
    }


    public boolean canConsoleRunCommand() {
        return console;
    }

    public boolean canOpRunCommand() {
        return op;
    }

    public boolean canPlayerRunCommand() {
        return player;
    }

    public void registerCommand() {
        plugin.getCommand(command).setExecutor(this);
    }

    /**
     * True for any non-null list, including an empty one.
     */
    public boolean hasAliases() {
        if (aliases != null) return true;
        else return false;
    }

    public String getCommand() {
        return this.command;
    }

    public boolean isCommand(String cmd) {
        return getCommand().equalsIgnoreCase(cmd);
    }

    public String getNotAllowedMessage() {
        return notAllowed;
    }

    public void setNotAllowedMessage(String notAllowed) {
        this.notAllowed = notAllowed;
    }

    public void setConsole(boolean console) {
        this.console = console;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void setPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    public void setPlayer(boolean player) {
        this.player = player;
    }

    /**
     * Permissions are stored lowercase and compared lowercase, so adding 'My.Perm' after 'my.perm'
     * is ignored.
     */
    public void addPermission(String permission) {
        if (isPermission(permission)) return;
        permissions.add(permission.toLowerCase());
    }

    public void removePermission(String permission) {
        if (!isPermission(permission)) return;
        permissions.remove(permission.toLowerCase());
    }

    public boolean isPermission(String permission) {
        return permissions.contains(permission.toLowerCase());
    }

    public boolean isAliases(String cmd) {
        if (aliases != null && !aliases.isEmpty()) {
            for (String a : aliases) {
                if (a.equalsIgnoreCase(cmd)) return true;
            }
        }

        return false;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The name and aliases are compared ignoring case, so '/HOME' matches a command named
        // 'home'.
        if (label.equalsIgnoreCase(this.command) || isAliases(label)) {
            if (sender instanceof Player && player) {

                if (hasPermission(sender)) {
                    perform(sender, args);
                } else {
                    sender.sendMessage(getNotAllowedMessage());
                }
            } else if (sender instanceof ConsoleCommandSender && console) {
                if (hasPermission(sender)) {
                    perform(sender, args);
                } else {
                    sender.sendMessage(getNotAllowedMessage());
                }
            } else {
                // Reached by any other sender kind, or by a player or console whose flag is false.
                sender.sendMessage(getNotAllowedMessage());
            }
            // True even after a refusal, so Bukkit does not add its usage text.
            return true;
        }


        // Returning false makes Bukkit also send the command's plugin.yml usage text.
        return false;
    }

    /**
     * Repeats the player and console flag checks, then requires every listed permission, not just
     * one: with 'a.use' and 'a.admin' stored, a sender holding only 'a.use' gets false. A null or
     * empty list lets any allowed sender through.
     */
    public boolean hasPermission(CommandSender sender) {

        if (sender instanceof Player && player == false) {
            return false;
        }

        if (sender instanceof ConsoleCommandSender && console == false) {
            return false;
        }


        if (permissions == null || permissions.isEmpty()) return true;

        for (String permission : permissions) {
            if (!sender.hasPermission(permission)) return false;
        }

        return true;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("Could not clone a CustomCommand class");
    }

    @Override
    public String toString() {
        return "{Command='" + command + "', Aliases='" + aliases + "', Console='" + console + "', Player='" + player + "}";
    }
}
