/*
 * Wraps one text in three forms and sends it to the console, players, users, command senders or
 * everyone. The constructor derives every form up front, and each send method chooses one through
 * its flags. Colored selects the colored form and uncolored the stripped one. center passes the
 * result through DefaultFontInfo.center. The replace flags substitute %server% or %player%. For
 * players and users, PlaceholderAPI placeholders are resolved only on the replaceName paths.
 */
package com.lorvorix.uc.color;

import com.lorvorix.uc.hooks.PlaceholderAPI;
import com.lorvorix.uc.user.User;
import com.lorvorix.uc.utils.DefaultFontInfo;
import com.lorvorix.uc.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Message {

    private String msg;
    private String msgColored;
    private String normal;

    /**
     * normal keeps the input unchanged. msg is stripped by ChatColor.stripColor, which removes
     * section-sign codes only, so "&aHi" stays "&aHi" there. msgColored comes from
     * Utils.getColored.
     */
    public Message(String message) {
        this.normal = message;
        this.msg = ChatColor.stripColor(message);
        this.msgColored = Utils.getColored(normal);
    }

    public String getMessage() {
        return this.msg;
    }

    public String getNormal() {
        return this.normal;
    }

    public String getColored() {
        return this.msgColored;
    }

    /**
     * Replaces only the plain form; normal and the colored form are left as they were.
     */
    public void setMessage(String msg) {
        this.msg = msg;
    }

    public void setColored(String msgColored) {
        this.msgColored = msgColored;
    }

    /**
     * Broadcasts a message with options like color and centered.
     * @param center Define if this message should be centered
     * @param colored Define if this message should be colored (& - codes)
     */
    public void broadcast(boolean center, boolean colored) {
        // Sends the colored or the stripped form to every online player through
        // Bukkit.broadcastMessage.
        if (colored) {
            if (center) Bukkit.broadcastMessage(DefaultFontInfo.center(getColored()));
            else Bukkit.broadcastMessage(getColored());
        } else {
            if (center) Bukkit.broadcastMessage(DefaultFontInfo.center(getMessage()));
            else Bukkit.broadcastMessage(getMessage());
        }
    }

    /**
     * Send a message with options like color and centered.
     * @param center Define if this message should be centered
     * @param colored Define if this message should be colored (& - codes)
     */
    public void sendEveryone(boolean center, boolean colored) {
        // Same as broadcast, with identical flags.
        broadcast(center, colored);
    }

    /**
     * Sends a message to the CONSOLE
     * @param center Define if this message should be centered
     * @param colored Define if this message should be colored (& - codes)
     * @param replaceServer Define if this message should adapt %server%
     */
    public void sendConsole(boolean center, boolean colored, boolean replaceServer) {
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        if (colored) {
            // %server% is replaced with the server's getName() before centering, so the width is
            // measured on the final text.
            if (replaceServer) {
                if (center) {
                    console.sendMessage(DefaultFontInfo.center(
                                    getColored()
                                            .replace("%server%", console.getServer().getName())
                            )
                    );
                } else console.sendMessage(getColored().replace("%server%", console.getServer().getName()));
            }else {
                if (center) {
                    console.sendMessage(DefaultFontInfo.center(getColored()));
                } else console.sendMessage(getColored());
            }
        } else {
            if (replaceServer) {
                if (center) {
                    console.sendMessage(DefaultFontInfo.center(
                            getMessage()
                                    .replace("%server%", console.getServer().getName())
                            )
                    );
                } else console.sendMessage(getMessage().replace("%server%", console.getServer().getName()));
            } else {
                if (center) {
                    console.sendMessage(DefaultFontInfo.center(getMessage()));
                } else console.sendMessage(getMessage());
            }
        }
    }

    public void sendPlayer(Player player, boolean center, boolean colored, boolean replaceName) {
        // Both placeholder-resolved forms are computed on every call. They are used only when
        // replaceName is true, and then %player% is also replaced with the player's name.
        String PAPINotColored = PlaceholderAPI.Placeholder(player, getMessage());
        String PAPIColored = PlaceholderAPI.Placeholder(player, getColored());

        if (colored) {
            if (replaceName) {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(
                            PAPIColored
                                    .replace("%player%", player.getName())
                            )
                    );
                } else player.sendMessage(PAPIColored.replace("%player%", player.getName()));
            } else {
                // Without replaceName the stored form is sent as-is, with no PlaceholderAPI pass
                // and no %player% substitution.
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(getColored()));
                } else player.sendMessage(getColored());
            }
        } else {
            if (replaceName) {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(
                            PAPINotColored
                                    .replace("%player%", player.getName())
                            )
                    );
                } else {
                    player.sendMessage(PAPINotColored.replace("%player%", player.getName()));
                }
            } else {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(getMessage()));
                } else player.sendMessage(getMessage());
            }
        }
    }

    /**
     * Same flow as sendPlayer, using the Player that the User returns.
     */
    public void sendUser(User user, boolean center, boolean colored, boolean replaceName) {
        Player player = user.getPlayer();
        String PAPINotColored = PlaceholderAPI.Placeholder(player, getMessage());
        String PAPIColored = PlaceholderAPI.Placeholder(player, getColored());

        if (colored) {
            if (replaceName) {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(
                            PAPIColored
                                    .replace("%player%", player.getName())
                            )
                    );
                } else player.sendMessage(PAPIColored.replace("%player%", player.getName()));
            } else {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(getColored()));
                } else player.sendMessage(getColored());
            }
        } else {
            if (replaceName) {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(
                            PAPINotColored
                                    .replace("%player%", player.getName())
                            )
                    );
                } else {
                    player.sendMessage(PAPINotColored.replace("%player%", player.getName()));
                }
            } else {
                if (center) {
                    player.sendMessage(DefaultFontInfo.center(getMessage()));
                } else player.sendMessage(getMessage());
            }
        }
    }

    /**
     * Unlike sendPlayer, no PlaceholderAPI pass is made here. %player% takes the sender's
     * getName(), so a console sender gets its own name.
     */
    public void sendSender(CommandSender commandSender, boolean center, boolean colored, boolean replaceName) {
        if (colored) {
            if (replaceName) {
                if (center) {
                    commandSender.sendMessage(DefaultFontInfo.center(
                                    getColored()
                                            .replace("%player%", commandSender.getName())
                            )
                    );
                } else commandSender.sendMessage(getColored().replace("%player%", commandSender.getName()));
            } else {
                if (center) {
                    commandSender.sendMessage(DefaultFontInfo.center(getColored()));
                } else commandSender.sendMessage(getColored());
            }
        } else {
            if (replaceName) {
                if (center) {
                    commandSender.sendMessage(DefaultFontInfo.center(
                                    getMessage()
                                            .replace("%player%", commandSender.getName())
                            )
                    );
                } else commandSender.sendMessage(getMessage().replace("%player%", commandSender.getName()));
            } else {
                if (center) {
                    commandSender.sendMessage(DefaultFontInfo.center(getMessage()));
                } else commandSender.sendMessage(getMessage());
            }
        }
    }
}
