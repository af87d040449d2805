/*
 * Single-method contract that runs a command's action for a sender and its arguments.
 */
package me.BellaTor.PrivateLibrary.SuperClass;

import org.bukkit.command.CommandSender;

public interface CMD {
    void perform(CommandSender commandSender, String[] strings);
}
