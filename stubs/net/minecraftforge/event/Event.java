// Stand-in for the game (Forge 1.6.4): an event posted on an event bus.
package net.minecraftforge.event;

public class Event
{
}
