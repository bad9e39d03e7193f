// Stand-in for the game (FML 1.6.4): packet handlers by channel, as FML registers a @NetworkMod's.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<String, List<IPacketHandler>> handlers = new HashMap<String, List<IPacketHandler>>();

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    /**
     * Any channel name is accepted here; FML rejects empty names and names longer than 16
     * characters.
     */
    public void registerChannel(IPacketHandler handler, String channel)
    {
        if (!handlers.containsKey(channel))
        {
            handlers.put(channel, new ArrayList<IPacketHandler>());
        }
        handlers.get(channel).add(handler);
    }

    public void handleCustomPacket(Packet250CustomPayload packet, INetworkManager manager, Player player)
    {
        if (handlers.containsKey(packet.field_73630_a))
        {
            for (IPacketHandler handler : handlers.get(packet.field_73630_a))
            {
                handler.onPacketData(manager, packet, player);
            }
        }
    }
}
