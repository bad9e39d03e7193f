// Stand-in for the game (FML 1.6.4): told when a player joins.
package cpw.mods.fml.common;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayerTracker
{
    void onPlayerLogin(EntityPlayer player);
}
