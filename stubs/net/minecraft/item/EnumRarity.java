// Stand-in for the game (Minecraft 1.6.4): an item's rarity and the colour code of its name.
package net.minecraft.item;

public enum EnumRarity
{
    /**
     * Only common is defined here. The game also has uncommon, rare and epic.
     */
    common(15);

    public final int field_77937_e;

    EnumRarity(int colour)
    {
        field_77937_e = colour;
    }
}
