// Stand-in for the game (Minecraft 1.6.4): an item.
package net.minecraft.item;

import net.minecraft.client.gui.FontRenderer;

public class Item
{
    public FontRenderer getFontRenderer(ItemStack stack)
    {
        return null;
    }
}
