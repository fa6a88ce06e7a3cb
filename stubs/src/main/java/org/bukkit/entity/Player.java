/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** An online player; an operator has every permission, others none. */
public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private boolean op;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }
}
