// Stand-in for the game (Minecraft 1.6.4): a joined player's connection; custom payloads go to the client side's handlers.
package net.minecraft.network;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetServerHandler
{
    private final EntityPlayerMP player;

    public NetServerHandler(EntityPlayerMP player)
    {
        this.player = player;
        player.field_71135_a = this;
    }

    public void func_72567_b(Packet packet)
    {
        if (packet instanceof Packet250CustomPayload)
        {
            NetworkRegistry.instance().handleCustomPacket((Packet250CustomPayload) packet, null, player);
        }
    }
}
