// Stand-in for the game (Minecraft 1.6.4): base of the server commands.
package net.minecraft.command;

public abstract class CommandBase implements ICommand
{
    public int func_82362_a()
    {
        return 4;
    }
}
