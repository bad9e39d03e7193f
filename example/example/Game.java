package example;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetServerHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import ru.kriperOok.customtooltips.RenderTooltipEvent;

import tooltip.render.TooltipRenderer;

/**
 *  Does the game's part for the mod: the window, loading the mod as FML does, the integrated server with one op
 *  player, chat commands and drawing the hovered item's tooltip.
 *
 *  Run: Game [--armor N] name [lore lines...]; then chat lines on standard input, replies on standard output.
 */
public class Game
{
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    public final Minecraft mc;
    public final Object mod;
    private Map<String, ICommand> commands;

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

    /** Starts the integrated server: the mod's server start handler registers its commands. */
    public void startServer() throws Exception
    {
        new MinecraftServer();
        FMLServerStartingEvent event = new FMLServerStartingEvent();
        fire(event);
        commands = event.commands;
    }

    /** A player joins: it gets its connection, enters the player list and the login hook runs. */
    public EntityPlayerMP login()
    {
        EntityPlayerMP player = new EntityPlayerMP();
        new NetServerHandler(player);
        MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.add(player);
        GameRegistry.onPlayerLogin(player);
        return player;
    }

    /** A chat line: "/name args..." runs the registered command of that name. */
    public void chat(ICommandSender sender, String line)
    {
        if (!line.startsWith("/"))
        {
            return;
        }
        String[] words = line.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null)
        {
            sender.func_70006_a(ChatMessageComponent.func_111066_d("Unknown command."));
            return;
        }
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
    }

    /** Clears the frame and posts the tooltip event for the item under the mouse at (x, y). */
    public void draw(ItemStack item, int x, int y)
    {
        GL11.glClearColor(0.25F, 0.25F, 0.25F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent(item, x, y));
    }

    public static void main(String[] args) throws Exception
    {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        List<String> words = new ArrayList<String>(Arrays.asList(args));
        Item item = new Item();
        if (words.size() > 1 && words.get(0).equals("--armor"))
        {
            item = new ItemArmor(Integer.parseInt(words.get(1)));
            words.subList(0, 2).clear();
        }
        String name = words.isEmpty() ? "Item" : words.remove(0);
        ItemStack stack = new ItemStack(item, name, words.toArray(new String[0]));

        Game game = new Game(TooltipRenderer.class);
        game.startServer();
        EntityPlayerMP player = game.login();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line = "";
        while (line != null)
        {
            game.chat(player, line);
            game.draw(stack, 8, 32);
            Display.update();
            line = in.readLine();
        }
        Display.destroy();
    }
}
