// Stand-in for the game (Minecraft 1.6.4): item lighting switches; the stand-in draws no lit items.
package net.minecraft.client.renderer;

public class RenderHelper
{
    public static void func_74518_a()
    {
    }

    public static void func_74520_c()
    {
    }
}
