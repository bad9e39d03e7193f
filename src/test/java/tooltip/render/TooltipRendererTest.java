/*
 * Tests the mod's client side through the Game harness, without starting a server. Setup writes a
 * two-type config and a yellow icon image before building the Game, so the mod's init sees both.
 * Tooltips are drawn with Game.draw and checked by reading pixels back from the GL framebuffer;
 * the font test checks widths and a drawn icon.
 */
package tooltip.render;

import static org.junit.Assert.*;

import example.Game;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TooltipRendererTest {
	
	static Game game;
	static TooltipRenderer renderer;
	
	@BeforeClass
	public static void start() throws Exception {
		new File("config").mkdirs();
		Files.write(new File("config/customtooltip.cfg").toPath(), Arrays.asList(
				"tooltips {", "    S:none=type0",
				"    S:type0=Common=tooltip_borders.png=tooltip_mask.png",
				"    S:type1=Legendary=tooltip_borders.png=tooltip_mask.png", "}",
				"colors {", "    S:level0_end_color=#FF0000", "    S:level0_start_color=#FF0000",
				"    S:level1_end_color=#0000FF", "    S:level1_start_color=#00FF00", "}"));
		// A 16x16 solid yellow image saved as assets/icons/{star}.png, so the font can resolve the
		// {star}.png token to it.
		BufferedImage star = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics graphics = star.getGraphics();
		graphics.setColor(Color.YELLOW);
		graphics.fillRect(0, 0, 16, 16);
		new File("assets/icons").mkdirs();
		ImageIO.write(star, "png", new File("assets/icons/{star}.png"));
		game = new Game(TooltipRenderer.class);
		renderer = (TooltipRenderer)game.mod;
	}
	
	/** Цвет точки GUI (масштаб 2) в кадре. */
	static int pixel(int x, int y) {
		ByteBuffer rgb = BufferUtils.createByteBuffer(3);
		// The 854x480 window gives GUI scale 2 (854/2 = 427 and 480/2 = 240 still fit 320x240,
		// scale 3 does not); GL rows count from the bottom, so GUI y = 13 reads row 480 - 26 - 1 =
		// 453.
		GL11.glReadPixels(2 * x, Game.HEIGHT - 2 * y - 1, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
		// Masking with 255 turns the signed bytes into 0 to 255 before packing them as 0xRRGGBB.
		return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
	}
	
	@Test
	public void initLoadsLocalConfigAndReplacesFont() {
		assertEquals(Arrays.asList("0<>Common", "1<>Legendary"), renderer.tooltipTexts);
		assertEquals(Arrays.asList("0"), renderer.levelIndices);
		assertEquals("#00FF00", renderer.colorConfig.get("level1_start_color"));
		assertEquals("#0000FF", renderer.colorConfig.get("level1_end_color"));
		// The type lines here have no "single" field, and type1 is expected to read as not single.
		assertEquals(Boolean.FALSE, renderer.borderSingleMode.get(1));
		assertTrue(game.mc.field_71466_p instanceof IconFontRenderer);
	}
	
	@Test
	public void tooltipTakesMatchingTypeElseFallback() {
		// рамка от (16, 12); градиент сверху вниз
		game.draw(new ItemStack(new Item(), "Sword", "Legendary blade"), 10, 30);
		// "Legendary blade" is expected to pick type1, whose gradient runs from #00FF00 at the top
		// to #0000FF at the bottom, so the top point must be mostly green and the bottom point
		// mostly blue.
		int top = pixel(18, 13), bottom = pixel(18, 51);
		assertTrue(Integer.toHexString(top), (top >> 8 & 255) > 200 && (top & 255) < 50);
		assertTrue(Integer.toHexString(bottom), (bottom >> 8 & 255) < 50 && (bottom & 255) > 200);
		game.draw(new ItemStack(new Item(), "Stick", "Plain"), 10, 30);
		// "Plain" matches no type, so fallback type0 is expected, solid #FF0000.
		assertEquals(0xFF0000, pixel(18, 13));
	}
	
	@Test
	public void iconFontDrawsAndMeasuresIcons() {
		IconFontRenderer font = (IconFontRenderer)game.mc.field_71466_p;
		assertTrue(font.func_78256_a("ab") > 0);
		// The icon token is expected to add 8 to the width, and the §e code nothing.
		assertEquals(font.func_78256_a("ab") + 8, font.func_78256_a("a{star}.png\u00a7eb"));
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		font.func_78261_a("{star}.png", 100, 100, -1);
		assertEquals(0xFFFF00, pixel(103, 103));
	}
}
