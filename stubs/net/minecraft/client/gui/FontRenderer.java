// Stand-in for the game (Minecraft 1.6.4): the game font; draws each visible character as a filled cell in its colour.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.client.resources.ResourceManagerReloadListener;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class FontRenderer implements ResourceManagerReloadListener
{
    public int field_78288_b = 9;
    private final ResourceLocation field_111273_g;
    /** Glyph width, read when the resources load. */
    private int glyphWidth;

    public FontRenderer(GameSettings settings, ResourceLocation fontTexture, TextureManager textureManager, boolean unicode)
    {
        field_111273_g = fontTexture;
    }

    @Override
    public void func_110549_a(ResourceManager manager)
    {
        // Fixed at 6 here; the game reads each character's width from the font texture.
        glyphWidth = 6;
    }

    public int func_78261_a(String text, int x, int y, int colour)
    {
        return func_85187_a(text, x, y, colour, true);
    }

    /**
     * The shadow flag is ignored here; the game draws textured glyphs and, with shadow, first a
     * darker copy one pixel down and right.
     */
    public int func_85187_a(String text, int x, int y, int colour, boolean shadow)
    {
        if ((colour & 0xFC000000) == 0)
        {
            colour |= 0xFF000000;
        }
        int current = colour;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length())
            {
                int code = "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(++i)));
                current = code < 0 ? colour : 0xFF000000 | codeColour(code);
                continue;
            }
            if (c != ' ')
            {
                GL11.glColor4ub((byte) (current >> 16), (byte) (current >> 8), (byte) current, (byte) (current >> 24));
                GL11.glVertex2i(x, y);
                GL11.glVertex2i(x, y + 7);
                GL11.glVertex2i(x + glyphWidth - 1, y + 7);
                GL11.glVertex2i(x + glyphWidth - 1, y);
            }
            x += glyphWidth;
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        return x;
    }

    public int func_78256_a(String text)
    {
        return text.replaceAll("\u00a7.", "").length() * glyphWidth;
    }

    /** The 16 chat colours: bit 3 brightens, bits 2, 1, 0 are red, green, blue; code 6 is gold. */
    private static int codeColour(int code)
    {
        int bright = (code >> 3 & 1) * 85;
        int red = (code >> 2 & 1) * 170 + bright + (code == 6 ? 85 : 0);
        return red << 16 | ((code >> 1 & 1) * 170 + bright) << 8 | (code & 1) * 170 + bright;
    }
}
