// Stand-in for the game (Minecraft 1.6.4): the client, its settings, textures, resources and font renderer.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.ReloadableResourceManager;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Minecraft
{
    private static Minecraft instance;

    public int field_71443_c;
    public int field_71440_d;
    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p;
    public GuiScreen field_71462_r;
    public EntityClientPlayerMP field_71439_g;
    private final TextureManager textureManager = new TextureManager();
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();

    public Minecraft(int displayWidth, int displayHeight)
    {
        instance = this;
        field_71443_c = displayWidth;
        field_71440_d = displayHeight;
        // The font renderer is created as soon as this object is built; in the game it is created
        // later, when the game starts.
        field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"), textureManager, false);
        resourceManager.func_110542_a(field_71466_p);
    }

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    public TextureManager func_110434_K()
    {
        return textureManager;
    }

    public ResourceManager func_110442_L()
    {
        return resourceManager;
    }
}
