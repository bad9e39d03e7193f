// Stand-in for the game (Minecraft 1.6.4): a stack of an item with a display name and lore lines.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class ItemStack
{
    private final Item item;
    private final String name;
    private final List<String> lore;

    public ItemStack(Item item, String name, String... lore)
    {
        this.item = item;
        this.name = name;
        this.lore = Arrays.asList(lore);
    }

    public Item func_77973_b()
    {
        return item;
    }

    public EnumRarity func_77953_t()
    {
        return EnumRarity.common;
    }

    public List func_82840_a(EntityPlayer player, boolean advanced)
    {
        List<String> tooltip = new ArrayList<String>();
        tooltip.add(name);
        tooltip.addAll(lore);
        return tooltip;
    }
}
