/*
 * Receives custom payload packets for the tooltip channel, gunzips the payload, reads a one-byte
 * packet id and, for a config sync, decodes a TooltipConfig and hands it to the static receiver.
 * The byte layout is an int defaultIndex, an int entry count, then five UTF strings per entry; it
 * must match the writer exactly. Until receiver is assigned, packets are dropped unread. Any
 * exception during decompression or decoding is printed and the packet is discarded.
 */
package com.github.norlarel.itemtooltips;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 *  Принимает сжатый пакет конфига тултипов на канале CustomTooltip.
 */
public class NetworkHandler implements IPacketHandler
{
    public static final String CHANNEL = "CustomTooltip";
    /**
     * The only packet id decoded; a payload starting with any other byte is ignored after
     * decompression.
     */
    public static final byte PACKET_CONFIG_SYNC = 0;

    /**
     *  Получатель распакованного конфига; пока он не задан, пакеты игнорируются.
     */
    public static Receiver receiver;

    @Override
    public void onPacketData(INetworkManager networkManager, Packet250CustomPayload packet, Player player)
    {
        // Foreign channels, a null payload and an unset receiver are filtered out before any
        // decompression work.
        if (!CHANNEL.equals(packet.field_73630_a) || packet.field_73629_c == null || receiver == null)
        {
            return;
        }
        try
        {
            byte[] raw = gunzip(packet.field_73629_c);
            ByteArrayDataInput in = ByteStreams.newDataInput(raw);
            byte packetId = in.readByte();
            if (packetId == PACKET_CONFIG_SYNC)
            {
                // The receiver is called only after the whole config has been read; truncated data
                // throws inside decode and lands in the catch instead.
                receiver.onConfigReceived(decode(in));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Обратное к TooltipConfigSync.build. */
    private static TooltipConfig decode(ByteArrayDataInput in)
    {
        TooltipConfig config = new TooltipConfig();
        config.defaultIndex = in.readInt();
        // With a count of zero the config keeps an empty entry list; a negative count also reads
        // no entries.
        int count = in.readInt();
        for (int i = 0; i < count; i++)
        {
            TooltipConfig.Entry entry = new TooltipConfig.Entry();
            // These five reads must keep the same order as the writes in TooltipConfigSync.build,
            // or the fields shift into the wrong slots.
            entry.text = in.readUTF();
            entry.border = in.readUTF();
            entry.mask = in.readUTF();
            entry.startColor = in.readUTF();
            entry.endColor = in.readUTF();
            config.entries.add(entry);
        }
        return config;
    }

    private static byte[] gunzip(byte[] input) throws IOException
    {
        GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(input));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Copies decompressed bytes in 4096-byte chunks until read reports the end of the stream.
        while ((n = gz.read(buf)) > 0)
        {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Потребитель распакованного конфига. */
    public interface Receiver
    {
        void onConfigReceived(TooltipConfig config);
    }
}
