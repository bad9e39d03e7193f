// Stand-in for the game (Minecraft 1.6.4): a piece of armour and its protection.
package net.minecraft.item;

public class ItemArmor extends Item
{
    public final int field_77879_b;

    public ItemArmor(int protection)
    {
        field_77879_b = protection;
    }
}
