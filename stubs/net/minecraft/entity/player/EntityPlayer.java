// Stand-in for the game (Minecraft 1.6.4): a player; chat sent to it is shown on standard output.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public abstract class EntityPlayer implements ICommandSender, Player
{
    public void func_70006_a(ChatMessageComponent message)
    {
        System.out.println(message);
    }
}
