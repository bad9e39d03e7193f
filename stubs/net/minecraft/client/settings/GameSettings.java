// Stand-in for the game (Minecraft 1.6.4): the options the renderer reads.
package net.minecraft.client.settings;

public class GameSettings
{
    public boolean field_82882_x;
}
