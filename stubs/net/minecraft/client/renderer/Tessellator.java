// Stand-in for the game (Minecraft 1.6.4): collects quads with their colours and texture coordinates, then draws them with GL.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator
{
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<double[]>();
    private boolean hasColor;
    private boolean hasTexture;
    private float red, green, blue, alpha;
    private double u, v;

    /**
     * There is no check for an unfinished batch here; the game's tessellator throws when drawing
     * starts again before the previous batch is drawn.
     */
    public void func_78382_b()
    {
        vertices.clear();
        hasColor = false;
        hasTexture = false;
    }

    public void func_78369_a(float r, float g, float b, float a)
    {
        hasColor = true;
        red = r;
        green = g;
        blue = b;
        alpha = a;
    }

    public void func_78378_d(int rgb)
    {
        func_78369_a((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, 1.0F);
    }

    public void func_78374_a(double x, double y, double z, double u, double v)
    {
        hasTexture = true;
        this.u = u;
        this.v = v;
        func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z)
    {
        vertices.add(new double[] {x, y, z, u, v, red, green, blue, alpha});
    }

    public int func_78381_a()
    {
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] vertex : vertices)
        {
            if (hasColor)
            {
                GL11.glColor4f((float) vertex[5], (float) vertex[6], (float) vertex[7], (float) vertex[8]);
            }
            if (hasTexture)
            {
                GL11.glTexCoord2d(vertex[3], vertex[4]);
            }
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        int count = vertices.size();
        func_78382_b();
        return count;
    }
}
