// Stand-in for the game (Minecraft 1.6.4): told when the resources are (re)loaded.
package net.minecraft.client.resources;

public interface ResourceManagerReloadListener
{
    void func_110549_a(ResourceManager manager);
}
