/*
 * Selects which senders ParentCommand.execute admits: players, console, or all.
 */
package com.lorvorix.uc.commands.enums;

public enum CommandAccess {
    PLAYERS,
    CONSOLE,
    ALL
}
