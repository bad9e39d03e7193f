// Stand-in for the game (Minecraft 1.6.4): an open screen's scaled size.
package net.minecraft.client.gui;

public class GuiScreen
{
    public int field_73880_f;
    public int field_73881_g;
}
