// Stand-in for the game (Minecraft 1.6.4): a player on the server, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetServerHandler;

public class EntityPlayerMP extends EntityPlayer
{
    public NetServerHandler field_71135_a;
}
