// Stand-in for the game (Minecraft 1.6.4): who runs a command and gets its replies.
package net.minecraft.command;

import net.minecraft.util.ChatMessageComponent;

public interface ICommandSender
{
    void func_70006_a(ChatMessageComponent message);
}
