// Stand-in for the game (Minecraft 1.6.4): the GUI size, the window divided by the largest scale that leaves 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class ScaledResolution
{
    private final int width;
    private final int height;

    public ScaledResolution(GameSettings settings, int displayWidth, int displayHeight)
    {
        int scale = 1;
        while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240)
        {
            scale++;
        }
        width = displayWidth / scale;
        height = displayHeight / scale;
    }

    public int func_78326_a()
    {
        return width;
    }

    public int func_78328_b()
    {
        return height;
    }
}
