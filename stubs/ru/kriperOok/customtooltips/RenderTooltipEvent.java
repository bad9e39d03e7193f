// Stand-in for outside code (the tooltip hook): the event the game posts when the mouse rests on an item.
package ru.kriperOok.customtooltips;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.Event;

public class RenderTooltipEvent extends Event
{
    private final ItemStack item;
    private final int x;
    private final int y;

    public RenderTooltipEvent(ItemStack item, int x, int y)
    {
        this.item = item;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem()
    {
        return item;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
