// Stand-in for the game (Minecraft 1.6.4): a mod's bytes on a named channel.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet
{
    public String field_73630_a;
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data)
    {
        field_73630_a = channel;
        field_73629_c = data;
    }
}
