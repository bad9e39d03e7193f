// Stand-in for the game (FML 1.6.4): the player a packet comes with.
package cpw.mods.fml.common.network;

public interface Player
{
}
