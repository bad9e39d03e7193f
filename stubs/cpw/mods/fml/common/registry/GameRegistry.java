// Stand-in for the game (FML 1.6.4): the player trackers, called when a player joins.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IPlayerTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class GameRegistry
{
    private static final List<IPlayerTracker> playerTrackers = new ArrayList<IPlayerTracker>();

    public static void registerPlayerTracker(IPlayerTracker tracker)
    {
        playerTrackers.add(tracker);
    }

    public static void onPlayerLogin(EntityPlayer player)
    {
        for (IPlayerTracker tracker : playerTrackers)
        {
            tracker.onPlayerLogin(player);
        }
    }
}
