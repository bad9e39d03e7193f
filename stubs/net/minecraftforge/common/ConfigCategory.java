// Stand-in for the game (Forge 1.6.4): a config file's category, its properties by key.
package net.minecraftforge.common;

import java.util.TreeMap;

public class ConfigCategory extends TreeMap<String, Property>
{
}
