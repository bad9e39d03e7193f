/*
 * Serializes the shared TooltipConfig from TooltipStore into a gzip-compressed payload and sends
 * it on NetworkHandler.CHANNEL. It can send to one player or to every object in the list reached
 * through the running server instance, casting each one to EntityPlayerMP. Both senders call
 * build, which reads the store and writes the config-sync tag, the default index, the entry count
 * and five strings per entry before compressing the result. Failures are printed and swallowed, so
 * a caller never sees an exception.
 */
package com.github.norlarel.itemtooltips;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;

/**
 *  Серверная сторона: отправляет текущий TooltipConfig игрокам сжатым пакетом.
 */
public final class TooltipConfigSync
{
    private TooltipConfigSync()
    {
    }

    /** Посылает актуальный конфиг одному игроку. */
    public static void sendTo(EntityPlayerMP player)
    {
        // A player whose field_71135_a is null gets nothing, and no payload is built.
        if (player == null || player.field_71135_a == null)
        {
            return;
        }
        try
        {
            player.field_71135_a.func_72567_b(new Packet250CustomPayload(NetworkHandler.CHANNEL, build()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Рассылает конфиг всем текущим игрокам. */
    public static void sendToAll()
    {
        try
        {
            // The payload is built and compressed once, and the same array goes into each player's
            // packet.
            byte[] payload = build();
            for (Object obj : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
            {
                ((EntityPlayerMP) obj).field_71135_a.func_72567_b(
                    new Packet250CustomPayload(NetworkHandler.CHANNEL, payload));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Кодирует зеркально NetworkHandler.decode, гзипит, возвращает данные для пакета. */
    private static byte[] build() throws IOException
    {
        TooltipConfig config = TooltipStore.get();
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // The tag byte comes first and marks the payload as a config sync.
        out.writeByte(NetworkHandler.PACKET_CONFIG_SYNC);
        out.writeInt(config.defaultIndex);
        out.writeInt(config.entries.size());
        for (TooltipConfig.Entry entry : config.entries)
        {
            // writeUTF prefixes each string with its two-byte encoded length, so the reader must
            // take the five strings in this same order.
            out.writeUTF(entry.text);
            out.writeUTF(entry.border);
            out.writeUTF(entry.mask);
            out.writeUTF(entry.startColor);
            out.writeUTF(entry.endColor);
        }
        return gzip(out.toByteArray());
    }

    private static byte[] gzip(byte[] input) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(baos);
        gz.write(input);
        // Closing finishes the deflater and writes the gzip trailer, so reading baos before this
        // would give a truncated stream.
        gz.close();
        return baos.toByteArray();
    }
}
