// Stand-in for the game (Minecraft 1.6.4): a packet.
package net.minecraft.network.packet;

public abstract class Packet
{
}
