// Stand-in for the game (Minecraft 1.6.4): the game's resources.
package net.minecraft.client.resources;

public interface ResourceManager
{
}
