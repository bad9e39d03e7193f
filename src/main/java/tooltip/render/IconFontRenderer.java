/*
 * Draws game-font text in which each "{name}.png" token becomes an icon from the icons domain, and
 * measures such text with each icon counted as 8 pixels. Text between icons goes to the parent
 * renderer, and the matching colour codes are carried across each icon.
 */
package tooltip.render;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.ReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.util.Dimension;

public class IconFontRenderer extends FontRenderer {
	
	private static final Pattern ICON = Pattern.compile("\\{[^{}]*\\}\\.png");
	
	public IconFontRenderer(ResourceLocation fontTexture) {
		super(Minecraft.func_71410_x().field_71474_y, fontTexture, Minecraft.func_71410_x().func_110434_K(), false);
		((ReloadableResourceManager)Minecraft.func_71410_x().func_110442_L()).func_110542_a(this);
	}
	
	@Override
	public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
		Matcher matcher = ICON.matcher(text);
		int start = 0;
		while(matcher.find()) {
			// Each segment is prefixed with the colour codes of all text before it, so an icon
			// keeps the colour; e.g. "§6a{x}.png b" draws "§6a", the icon, then "§6 b".
			String part = formatting(text.substring(0, start)) + text.substring(start, matcher.start());
			super.func_85187_a(part, x, y, color, shadow);
			x += super.func_78256_a(part);
			ResourceLocation icon = new ResourceLocation("icons:" + matcher.group());
			Dimension size = TooltipRenderer.getTextureSize(icon);
			// The icon is drawn at half its texture size, yet x advances by a fixed 8 so that
			// drawing lines up with the width func_78256_a reports.
			TooltipRenderer.drawTexture(icon, x, y, x + size.getWidth() / 2, y + size.getHeight() / 2);
			x += 8;
			start = matcher.end();
		}
		return super.func_85187_a(formatting(text.substring(0, start)) + text.substring(start), x, y, color, shadow);
	}
	
	@Override
	public int func_78256_a(String text) {
		Matcher matcher = ICON.matcher(text);
		int width = 0;
		while(matcher.find()) {
			width += 8;
		}
		return width + super.func_78256_a(matcher.replaceAll(""));
	}
	
	// цветовые коды до иконки действуют и после неё
	private static String formatting(String text) {
		// Keeps only each § and the character after it and drops everything else; e.g. "§6Gold
		// §lx" gives "§6§l".
		return text.replaceAll("(\u00a7.)|.", "$1");
	}
}
