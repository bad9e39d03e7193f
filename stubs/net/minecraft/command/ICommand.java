// Stand-in for the game (Minecraft 1.6.4): a server command.
package net.minecraft.command;

public interface ICommand extends Comparable
{
    String func_71517_b();

    String func_71518_a(ICommandSender sender);

    void func_71515_b(ICommandSender sender, String[] args);
}
