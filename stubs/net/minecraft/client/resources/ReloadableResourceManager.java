// Stand-in for the game (Minecraft 1.6.4): resources whose listeners are told at once on registering and on each reload.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class ReloadableResourceManager implements ResourceManager
{
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<ResourceManagerReloadListener>();

    public void func_110542_a(ResourceManagerReloadListener listener)
    {
        listeners.add(listener);
        listener.func_110549_a(this);
    }
}
