// Stand-in for the game (Minecraft 1.6.4): loads a resource's PNG into a GL texture once and binds it.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager
{
    private final Map<ResourceLocation, Integer> textures = new HashMap<ResourceLocation, Integer>();

    public void func_110577_a(ResourceLocation location)
    {
        Integer id = textures.get(location);
        if (id == null)
        {
            id = upload(read("assets/" + location.func_110624_b() + "/" + location.func_110623_a()));
            textures.put(location, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    /** The game folder's file, else the classpath's, else a 16x16 magenta and black check for a missing one. */
    private static BufferedImage read(String path)
    {
        try
        {
            File file = new File(path);
            // A file under assets in the working folder comes before the classpath copy; the game
            // looks the path up through its resource manager and resource packs instead.
            InputStream in = file.isFile() ? new FileInputStream(file) : TextureManager.class.getResourceAsStream("/" + path);
            if (in != null)
            {
                try
                {
                    return ImageIO.read(in);
                }
                finally
                {
                    in.close();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 256; i++)
        {
            missing.setRGB(i % 16, i / 16, (i % 16 < 8) == (i / 16 < 8) ? 0xFFF800F8 : 0xFF000000);
        }
        return missing;
    }

    private static int upload(BufferedImage image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int argb = image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
            }
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
