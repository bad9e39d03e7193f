package example;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import ru.kriperOok.customtooltips.RenderTooltipEvent;

/**
 *  Does the game's part for the mod: the window, loading the mod as FML does, drawing the hovered item's tooltip.
 */
public class Game
{
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    public final Minecraft mc;
    public final Object mod;

    /** Opens the window with the game's GUI projection, then constructs the mod, registers its packet handler and inits it. */
    public Game(Class<?> modClass) throws Exception
    {
        Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
        Display.setTitle("CustomTooltips");
        Display.create();
        mc = new Minecraft(WIDTH, HEIGHT);
        ScaledResolution gui = new ScaledResolution(mc.field_71474_y, WIDTH, HEIGHT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, gui.func_78326_a(), gui.func_78328_b(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);

        mod = modClass.newInstance();
        NetworkMod network = modClass.getAnnotation(NetworkMod.class);
        IPacketHandler handler = network.packetHandler().newInstance();
        for (String channel : network.channels())
        {
            NetworkRegistry.instance().registerChannel(handler, channel);
        }
        fire(new FMLInitializationEvent());
    }

    /** Calls the mod's @Mod.EventHandler that takes this event. */
    private void fire(Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
            {
                method.invoke(mod, event);
            }
        }
    }

    /** Clears the frame and posts the tooltip event for the item under the mouse at (x, y). */
    public void draw(ItemStack item, int x, int y)
    {
        GL11.glClearColor(0.25F, 0.25F, 0.25F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent(item, x, y));
    }
}
