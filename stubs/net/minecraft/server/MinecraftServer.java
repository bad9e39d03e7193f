// Stand-in for the game (Minecraft 1.6.4): the running server and its players.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer
{
    private static MinecraftServer instance;
    /**
     * Keeps no worlds or command manager, unlike the game's server.
     */
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

    public MinecraftServer()
    {
        instance = this;
    }

    public static MinecraftServer func_71276_C()
    {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab()
    {
        return configurationManager;
    }
}
