// Stand-in for the game (Minecraft 1.6.4): the item renderer's depth.
package net.minecraft.client.renderer.entity;

public class RenderItem
{
    public float field_77023_b;
}
