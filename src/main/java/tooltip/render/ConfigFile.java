/*
 * Keeps one shared Configuration for config/customtooltip.cfg, relative to the working folder;
 * load must run before getString, which gives an empty string for a missing key.
 */
package tooltip.render;

import java.io.File;

import net.minecraftforge.common.Configuration;

public class ConfigFile {
	
	public static Configuration config;
	
	public static void load() {
		config = new Configuration(new File("config/customtooltip.cfg"));
		config.load();
	}
	
	public static String getString(String category, String key) {
		return config.get(category, key, "").getString();
	}
}
