// Stand-in for the game (Minecraft 1.6.4): the client's own player.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityClientPlayerMP extends EntityPlayer
{
}
