// Stand-in for the game (Minecraft 1.6.4): a formatting code, written as '§' and its character.
package net.minecraft.util;

public enum EnumChatFormatting
{
    /**
     * Only GRAY is defined here. The game defines every colour and style code.
     */
    GRAY('7');

    private final char code;

    EnumChatFormatting(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
