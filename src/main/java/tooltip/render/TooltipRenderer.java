/*
 * Draws custom item tooltips for a Forge mod. A RenderTooltipEvent hands the hovered stack to
 * drawTooltip, which builds the lines, measures them, picks a style level by matching configured
 * texts against the tooltip, then paints fill, glow, mask, outline, border texture, separators,
 * icons and text in that order. The style tables (tooltipTexts, colorConfig, the border and mask
 * maps, the single-border flags and levelIndices) are shared instance state that applyConfig
 * rebuilds, first from the local config file at init and again whenever the network receiver
 * delivers a TooltipConfig. Each player who logs in is passed to TooltipConfigSync.sendTo, and
 * server start loads TooltipStore and registers CommandTooltip. The static helpers push quads
 * through the shared Tessellator and expect the caller to bind the texture and set colour and
 * blend state first.
 */
package tooltip.render;

import com.github.norlarel.itemtooltips.CommandTooltip;
import com.github.norlarel.itemtooltips.NetworkHandler;
import com.github.norlarel.itemtooltips.TooltipConfig;
import com.github.norlarel.itemtooltips.TooltipConfigSync;
import com.github.norlarel.itemtooltips.TooltipStore;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.util.Dimension;

import ru.kriperOok.customtooltips.RenderTooltipEvent;

/**
 * Mod entry point whose network channel "CustomTooltip" is handled by NetworkHandler; neither
 * client nor server requires the mod to connect.
 */
@Mod(
	modid = "CustomTooltips"
)
@NetworkMod(
	clientSideRequired = false,
	serverSideRequired = false,
	channels = { "CustomTooltip" },
	packetHandler = NetworkHandler.class
)
public class TooltipRenderer {
	
	// Entries take the form "index<>text", one per config entry in order; drawTooltip splits each
	// on the first "<>", and since contains("") is true, an entry with empty text matches every
	// tooltip.
	public ArrayList<String> tooltipTexts = new ArrayList<>();
	// Keyed "level{i}_start_color" and "level{i}_end_color" with hex strings for parseHexColor; a
	// missing or unparsable value leaves that end on the default colour constant.
	public HashMap<String, String> colorConfig = new HashMap<>();
	boolean configured = true;
	private static final String DEFAULT_BORDER = "tooltip_borders.png";
	private static final String DEFAULT_MASK = "tooltip_mask.png";
	private static final ResourceLocation TOOLTIP_COLOR = new ResourceLocation("textures/gui/tooltip_color.png");
	// borderTextures, maskTextures and borderSingleMode all use the entry index (the level) as key
	// and are filled together by applyConfig; drawTooltip falls back to the default file names
	// when a level has no entry.
	public HashMap<Integer, ResourceLocation> borderTextures = new HashMap<>();
	public HashMap<Integer, ResourceLocation> maskTextures = new HashMap<>();
	public HashMap<Integer, Boolean> borderSingleMode = new HashMap<>();
	private static final ResourceLocation TOOLTIP_LINE = new ResourceLocation("textures/gui/tooltip_line.png");
	private static final int LINE_HEIGHT = 9;
	private static final int PAD = 6;
	// Depth used by drawTextureRegion and drawGradient; drawTooltip sets it to 300 while painting
	// and back to 0 at the end.
	public double zLevel = 0.0D;
	// Holds a single string, the config's defaultIndex, used as the starting level; -1 there means
	// no level styling unless some entry text matches.
	public ArrayList<String> levelIndices = new ArrayList<>();
	// Its field_77023_b is set to 300 and back to 0 alongside zLevel in drawTooltip.
	protected static RenderItem itemRenderer = new RenderItem();
	public Minecraft mc = Minecraft.func_71410_x();
	
	// Horizontal gradient: the two left vertices take startColor and the two right ones endColor,
	// each unpacked as ARGB with channels divided by 255 (0x80FF0000 gives alpha 128/255 ≈ 0.50,
	// red 1.0). Texturing and alpha test are off and blending on during the draw; afterwards
	// texturing and alpha test are on and blending off, whatever they were before.
	public static void drawGradientRect(int zLevel, int left, int top, int right, int bottom, int startColor, int endColor) {
		float a1 = (float)(startColor >> 24 & 255) / 255.0F;
		float r1 = (float)(startColor >> 16 & 255) / 255.0F;
		float g1 = (float)(startColor >> 8 & 255) / 255.0F;
		float b1 = (float)(startColor & 255) / 255.0F;
		float a2 = (float)(endColor >> 24 & 255) / 255.0F;
		float r2 = (float)(endColor >> 16 & 255) / 255.0F;
		float g2 = (float)(endColor >> 8 & 255) / 255.0F;
		float b2 = (float)(endColor & 255) / 255.0F;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78369_a(r2, g2, b2, a2);
		tessellator.func_78377_a(right, top, zLevel);
		tessellator.func_78369_a(r1, g1, b1, a1);
		tessellator.func_78377_a(left, top, zLevel);
		tessellator.func_78377_a(left, bottom, zLevel);
		tessellator.func_78369_a(r2, g2, b2, a2);
		tessellator.func_78377_a(right, bottom, zLevel);
		tessellator.func_78381_a();
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
	
	// Opaque white tint, so the texture shows its own colours.
	public static void drawTexture(ResourceLocation texture, int left, int top, int right, int bottom) {
		drawTextureColored(texture, left, top, right, bottom, 1.0F, 1.0F, 1.0F, 1.0F);
	}
	
	// Binds the texture and tints it; the colour stays set after return and applies to later
	// draws.
	public static void drawTextureColored(ResourceLocation texture, int left, int top, int right, int bottom, float red, float green, float blue, float alpha) {
		GL11.glColor4f(red, green, blue, alpha);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		drawQuad(left, top, right, bottom);
	}
	
	// The scale is 1/256, so u, v, width and height are texel units of a 256-pixel-square sheet;
	// u=34 maps to about 0.133. Draws at zLevel and needs the texture already bound.
	public void drawTextureRegion(int x, int y, int u, int v, int width, int height) {
		float scale = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78378_d(16777215);
		tessellator.func_78374_a(x, y + height, this.zLevel, u * scale, (v + height) * scale);
		tessellator.func_78374_a(x + width, y + height, this.zLevel, (u + width) * scale, (v + height) * scale);
		tessellator.func_78374_a(x + width, y, this.zLevel, (u + width) * scale, v * scale);
		tessellator.func_78374_a(x, y, this.zLevel, u * scale, v * scale);
		tessellator.func_78381_a();
	}
	
	// Runs for every RenderTooltipEvent once onInit has registered this object on the Forge bus;
	// events without an item are ignored.
	@ForgeSubscribe
	public void onRenderTooltip(RenderTooltipEvent event) {
		if(event.getItem() != null) {
			this.drawTooltip(event.getItem(), event.getX(), event.getY());
		}
	}
	
	// UVs are texel positions divided by the given texture size, so u=56 on a 128-wide texture
	// becomes 0.4375; depth is always 0, independent of zLevel.
	public void drawTexturedModalRect(int x, int y, float u, float v, int width, int height, float texW, float texH) {
		float uScale = 1.0F / texW;
		float vScale = 1.0F / texH;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78378_d(16777215);
		tessellator.func_78374_a(x, y + height, 0.0D, u * uScale, (v + height) * vScale);
		tessellator.func_78374_a(x + width, y + height, 0.0D, (u + width) * uScale, (v + height) * vScale);
		tessellator.func_78374_a(x + width, y, 0.0D, (u + width) * uScale, v * vScale);
		tessellator.func_78374_a(x, y, 0.0D, u * uScale, v * vScale);
		tessellator.func_78381_a();
	}

	// Vertex-coloured quad with alpha 1 that samples the fixed window u 0.3–0.7, v 0.5–1.0 of the
	// bound texture; the bottom edge takes colorBottom and the top edge colorTop, and the alpha
	// bytes of both colours are ignored.
	private static void drawBackgroundGlow(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		float rT = (colorTop    >> 16 & 0xFF) / 255.0F;
		float gT = (colorTop    >>  8 & 0xFF) / 255.0F;
		float bT = (colorTop     & 0xFF) / 255.0F;
		float rB = (colorBottom >> 16 & 0xFF) / 255.0F;
		float gB = (colorBottom >>  8 & 0xFF) / 255.0F;
		float bB = (colorBottom  & 0xFF) / 255.0F;

		GL11.glShadeModel(GL11.GL_SMOOTH);

		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();

		t.func_78369_a(rB, gB, bB, 1.0F);
		t.func_78374_a(x1, y2, 0.0D, 0.3D, 0.5D);
		t.func_78374_a(x2, y2, 0.0D, 0.7D, 0.5D);

		t.func_78369_a(rT, gT, bT, 1.0F);
		t.func_78374_a(x2, y1, 0.0D, 0.7D, 1.0D);
		t.func_78374_a(x1, y1, 0.0D, 0.3D, 1.0D);

		t.func_78381_a();

		GL11.glShadeModel(GL11.GL_FLAT);
	}

	// One quad whose UVs exceed 1 so the bound texture repeats once per texW×texH screen pixels: a
	// 120×40 frame with a 32×32 mask gives uMax 3.75 and vMax 1.25. Wrapping is set to clamp on
	// the bound texture afterwards.
	private static void drawTiledQuad(int x1, int y1, int x2, int y2, int texW, int texH) {
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);

		float uMax = (x2 - x1) / (float)texW;
		float vMax = (y2 - y1) / (float)texH;

		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(x1, y2, 0.0D, 0.0D,   vMax);
		t.func_78374_a(x2, y2, 0.0D, uMax, vMax);
		t.func_78374_a(x2, y1, 0.0D, uMax, 0.0D);
		t.func_78374_a(x1, y1, 0.0D, 0.0D,   0.0D);
		t.func_78381_a();

		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
	}

	// Appends four vertices (bottom-left, bottom-right, top-right, top-left) without starting or
	// finishing a batch, so callers must wrap it in the Tessellator begin and draw calls as
	// drawSingleBorder and drawHLine do.
	private static void addUvQuad(Tessellator t, int x1, int y1, int x2, int y2, float u1, float v1, float u2, float v2) {
		t.func_78374_a(x1, y2, 0.0D, u1, v2);
		t.func_78374_a(x2, y2, 0.0D, u2, v2);
		t.func_78374_a(x2, y1, 0.0D, u2, v1);
		t.func_78374_a(x1, y1, 0.0D, u1, v1);
	}

	// Lays tiles left to right from screenX1 up to screenX2; the last tile is clipped to the
	// remaining width with its right U scaled in proportion, so 2 px left of a 4 px tile gives uu2
	// at half the tile's U span. Nothing is added when screenX1 >= screenX2.
	private static void tileHorizontal(Tessellator t, int screenX1, int screenY, int screenX2,
			int tileW, int stepW, int tileH, float u1, float v1, float u2, float v2, int texW) {
		for (int x = screenX1; x < screenX2; x += stepW) {
			int w = Math.min(tileW, screenX2 - x);
			float uu2 = u1 + (u2 - u1) * ((float)w / (float)tileW);
			addUvQuad(t, x, screenY, x + w, screenY + tileH, u1, v1, uu2, v2);
		}
	}

	// Stacks tiles downward, advancing by the height just drawn; the last tile is clipped like in
	// tileHorizontal, so 3 px left of a 4 px tile keeps three quarters of the V span.
	private static void tileVertical(Tessellator t, int screenX, int screenY1, int screenY2,
			int tileW, int stepH, int tileH, float u1, float v1, float u2, float v2, int texH) {
		int h;
		for (int y = screenY1; y < screenY2; y += h) {
			h = Math.min(tileH, screenY2 - y);
			float vv2 = v1 + (v2 - v1) * ((float)h / (float)tileH);
			addUvQuad(t, screenX, y, screenX + tileW, y + h, u1, v1, u2, vv2);
		}
	}

	// Border for "single" levels, emitted as one batch: four fixed corners, a diamond centred on
	// the top and bottom edges, 4-pixel tiles along the top and bottom between corner and diamond,
	// and 1-pixel strips down the sides. Corner, edge and diamond sizes scale with the real
	// texture size, but the tile positions are fixed texel coordinates. The caller binds the
	// texture and sets colour and blending.
	private static void drawSingleBorder(int frameLeft, int frameTop, int frameRight, int frameBottom,
			int texW, int texH) {
		// === Углы в пикселях текстуры (значения в комментариях — для текстуры 143x72) ===
		int cornerW = Math.round(texW * 0.20979021F);   // 30
		int cornerH = Math.round(texH * 0.41666666F);   // 30

		// === Высота края с ромбом ===
		int   edgeH     = Math.round(texH * 0.1388889F);   // 10 px

		// === РОМБ в пикселях текстуры ===
		int rombW = Math.round(texW * 0.24475524F);        // 35

		// === Корнеры в UV ===
		float uCorner    = (float)cornerW / texW;          // 0.20979
		float uCorner2   = 1.0F - uCorner;                 // 0.79021
		float vCornerB   = (float)cornerH / texH;          // 0.41667
		float vCornerB2  = 1.0F - vCornerB;                // 0.58333
		float vEdgeB     = (float)edgeH / texH;            // 0.13889
		float vEdgeB2    = 1.0F - vEdgeB;                  // 0.86111
		
		// The diamond's U span is fixed, not derived from rombW: on a 143-wide texture it covers
		// texels 54 to 89, i.e. 35 px.
		float uRomb1  = 0.37762237F;
		float uRomb2  = 0.62237763F;

		// === Экранные границы углов ===
		int sx0  = frameLeft;
		// Corners are drawn one screen pixel per texel, so on a frame narrower than twice cornerW
		// the left and right corners overlap.
		int sxC1 = frameLeft  + cornerW;
		int sxC2 = frameRight - cornerW;
		int sx3  = frameRight;

		int sy0  = frameTop;
		int syC1 = frameTop   + cornerH;
		int syC2 = frameBottom - cornerH;
		int sy3  = frameBottom;

		int syE1 = frameTop    + edgeH;
		int syE2 = frameBottom - edgeH;


		// The diamond is centred on the frame, clamped to the gap between the corners, and an odd
		// width loses a pixel: 35 gives cx-17 to cx+17, 34 px.
		int cx = frameLeft + (frameRight - frameLeft) / 2;
		int availableMiddle = Math.max(0, sxC2 - sxC1);
		int rombScreenW = Math.min(rombW, availableMiddle);
		int rombX1 = cx - rombScreenW / 2;
		int rombX2 = cx + rombScreenW / 2;

		// === ТАЙЛЫ: координаты в пикселях текстуры ===
		// Горизонтальные тайлы: 4px ширина, 1px высота
		int tileTopLeftX  = 34;   int tileTopRightX  = 106;
		int tileTopY      = 4;    // верх бордюра
		int tileBotLeftX  = 34;   int tileBotRightX  = 106;
		int tileBotY      = 67;   // низ бордюра

		// Вертикальные тайлы: 1px ширина, 4px высота
		int tileSideLeftX  = 4;   // левый бордюр
		int tileSideRightX = 139; // правый бордюр
		int tileSideY      = 34;  // верх бордюра

		// === UV для тайлов: пиксельные координаты → UV ===
		// Горизонтальные тайлы ширина = 4px → в UV: 4/texW
		float uTL1 = tileTopLeftX / (float)texW;                   // левый верхний тайл, x
		float uTL2 = (tileTopLeftX + 4) / (float)texW;             // конец тайла
		float uTR1 = tileTopRightX / (float)texW;                  // правый верхний тайл, x
		float uTR2 = (tileTopRightX + 4) / (float)texW;
		float vTop1 = tileTopY / (float)texH;                      // верхний бордюр, y
		float vTop2 = (tileTopY + 1) / (float)texH;                // высота 1px

		float uBL1 = tileBotLeftX / (float)texW;                   // левый нижний тайл
		float uBL2 = (tileBotLeftX + 4) / (float)texW;
		float uBR1 = tileBotRightX / (float)texW;                  // правый нижний тайл
		float uBR2 = (tileBotRightX + 4) / (float)texW;
		float vBot1 = tileBotY / (float)texH;
		float vBot2 = (tileBotY + 1) / (float)texH;

		// Вертикальные тайлы: ширина 1px, высота 4px
		float uSL1 = tileSideLeftX / (float)texW;                  // левый бордюр, x
		float uSL2 = (tileSideLeftX + 1) / (float)texW;
		float uSR1 = tileSideRightX / (float)texW;                 // правый бордюр, x
		float uSR2 = (tileSideRightX + 1) / (float)texW;
		float vSide1 = tileSideY / (float)texH;                    // верх бордюра, y
		float vSide2 = (tileSideY + 4) / (float)texH;              // высота 4px

		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78378_d(0xFFFFFF);

		// ================================================================
		// 1. ФИКСИРОВАННЫЕ УГЛЫ
		// ================================================================
		addUvQuad(t, sx0,  sy0,  sxC1, syC1,  0.0F,      0.0F,      uCorner,  vCornerB);
		addUvQuad(t, sxC2, sy0,  sx3,  syC1,  uCorner2,  0.0F,      1.0F,      vCornerB);
		addUvQuad(t, sx0,  syC2, sxC1, sy3,   0.0F,      vCornerB2, uCorner,   1.0F);
		addUvQuad(t, sxC2, syC2, sx3,  sy3,   uCorner2,  vCornerB2, 1.0F,      1.0F);

		// ================================================================
		// 2. РОМБ (центр верхнего и нижнего края)
		// ================================================================
		if (rombScreenW > 0) {
			// Верхний ромб
			addUvQuad(t, rombX1, sy0,  rombX2, syE1, uRomb1, 0.0F,      uRomb2, vEdgeB);
			// Нижний ромб
			addUvQuad(t, rombX1, syE2, rombX2, sy3,  uRomb1, vEdgeB2,   uRomb2, 1.0F);
		}

		// ================================================================
		// 3. ТАЙЛИНГ ПОЛОС:
		//    - Горизонтальные: ширина 4px, шаг 4px, высота 1px
		//    - Вертикальные: ширина 1px, шаг 4px, высота 4px
		// ================================================================
		int cornerBuffer = 4; // зазор от углов

		// Нижние полосы: Y = sy3 - (texH - tileBotY)
		int botTileScreenY = sy3 - (texH - tileBotY);

		// Левый отрезок: от левого угла (с зазором) до ромба
		if (rombX1 > sxC1 + cornerBuffer) {
			// The top strip sits tileTopY (4) px below the frame top, matching the texel row it
			// samples; the bottom strip sits texH - tileBotY above the bottom edge, 72 - 67 = 5 px
			// for a 72-high texture.
			tileHorizontal(t, sxC1 + cornerBuffer, sy0 + tileTopY,
					rombX1, 4, 4, 1, uTL1, vTop1, uTL2, vTop2, texW);
			tileHorizontal(t, sxC1 + cornerBuffer, botTileScreenY,
					rombX1, 4, 4, 1, uBL1, vBot1, uBL2, vBot2, texW);
		}

		// Правый отрезок: от ромба до правого угла (с зазором)
		if (sxC2 - cornerBuffer > rombX2) {
			// The right segment samples its own texel column (106), so the left and right halves
			// of an edge can differ in look.
			tileHorizontal(t, rombX2, sy0 + tileTopY,
					sxC2 - cornerBuffer, 4, 4, 1, uTR1, vTop1, uTR2, vTop2, texW);
			tileHorizontal(t, rombX2, botTileScreenY,
					sxC2 - cornerBuffer, 4, 4, 1, uBR1, vBot1, uBR2, vBot2, texW);
		}

		// Левые/правые вертикальные полосы между угловыми зонами
		if (syC2 - cornerBuffer > syC1 + cornerBuffer) {
			// The left strip is tileSideLeftX (4) px in from the left edge and the right one texW
			// - 139 px in from the right edge (4 px for a 143-wide texture); both span the gap
			// between the corner zones minus a 4-pixel buffer at each end.
			tileVertical(t, sx0 + tileSideLeftX,
					syC1 + cornerBuffer, syC2 - cornerBuffer,
					1, 4, 4, uSL1, vSide1, uSL2, vSide2, texH);

			tileVertical(t, sx3 - (texW - tileSideRightX),
					syC1 + cornerBuffer, syC2 - cornerBuffer,
					1, 4, 4, uSR1, vSide1, uSR2, vSide2, texH);
		}

		t.func_78381_a();
	}

	// Horizontal separator in three quads: a cap of bead pixels at each end (a sixth of the
	// texture width, at least 1) and a middle that stretches the rest of the texture; texW 60 and
	// width 100 give bead 10 and middle 80. When width is below 2*bead the middle is 0 and the
	// line is 2*bead wide. It is drawn at the texture's own height.
	private static void drawHLine(int x, int y1, int width, int texW, int texH) {
		int bead = Math.max(1, texW / 6);
		int centerScreen = Math.max(0, width - bead * 2);
		float uBead = (float)bead / (float)texW;

		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78378_d(0xFFFFFF);

		addUvQuad(t, x, y1, x + bead, y1 + texH, 0.0F, 0.0F, uBead, 1.0F);
		addUvQuad(t, x + bead, y1, x + bead + centerScreen, y1 + texH,
				uBead, 0.0F, 1.0F - uBead, 1.0F);
		addUvQuad(t, x + bead + centerScreen, y1, x + bead + centerScreen + bead, y1 + texH,
				1.0F - uBead, 0.0F, 1.0F, 1.0F);

		t.func_78381_a();
	}

	// Accepts "RRGGBB" or "RRGGBBAA" with every '#' removed first; in the 8-digit form alpha comes
	// last, so "FF000080" is red with alpha 128. Null input or any other length returns null,
	// while wrong digits at a valid length make Integer.valueOf throw NumberFormatException.
	public static Color parseHexColor(String hex) {
		if (hex == null) return null;
		hex = hex.replace("#", "");
		switch (hex.length()) {
		case 6:
			return new Color(
					Integer.valueOf(hex.substring(0, 2), 16),
					Integer.valueOf(hex.substring(2, 4), 16),
					Integer.valueOf(hex.substring(4, 6), 16));
		case 8:
			return new Color(
					Integer.valueOf(hex.substring(0, 2), 16),
					Integer.valueOf(hex.substring(2, 4), 16),
					Integer.valueOf(hex.substring(4, 6), 16),
					Integer.valueOf(hex.substring(6, 8), 16));
		default:
			return null;
		}
	}
	
	// Quarter alpha, which only shows when the caller has blending enabled.
	public static void drawTextureTranslucent(ResourceLocation texture, int left, int top, int right, int bottom) {
		drawTextureColored(texture, left, top, right, bottom, 1.0F, 1.0F, 1.0F, 0.25F);
	}
	
	// Maps the whole texture, UV 0 to 1, across the rectangle at depth 0 using whatever texture
	// and colour are current.
	public static void drawQuad(int left, int top, int right, int bottom) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(left, bottom, 0.0D, 0.0D, 1.0D);
	    tessellator.func_78374_a(right, bottom, 0.0D, 1.0D, 1.0D);
	    tessellator.func_78374_a(right, top, 0.0D, 1.0D, 0.0D);
	    tessellator.func_78374_a(left, top, 0.0D, 0.0D, 0.0D);
	    tessellator.func_78381_a();
	}
	
	// Binds the texture only to read its level-0 size, then rebinds the texture id that was bound
	// before, so the caller's binding is kept.
	public static Dimension getTextureSize(ResourceLocation texture) {
		int prevTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		int width = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
		int height = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, prevTexture);
		return new Dimension(width, height);
	}
	
	// Client and common setup in order: bus registration, local config, network receiver, login
	// tracker, font renderer swap.
	@Mod.EventHandler
	public void onInit(FMLInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
		// The local config is applied first so tooltips have styles before any server config
		// arrives; a received config then replaces every table through applyConfig.
		this.loadLocalConfig();
		NetworkHandler.receiver = new NetworkHandler.Receiver() {
			@Override
			public void onConfigReceived(TooltipConfig config) {
				applyConfig(config);
			}
		};
		GameRegistry.registerPlayerTracker(new IPlayerTracker() {
			@Override
			public void onPlayerLogin(EntityPlayer player) {
				TooltipConfigSync.sendTo((EntityPlayerMP)player);
			}
			public void onPlayerLogout(EntityPlayer player) {}
			public void onPlayerChangedDimension(EntityPlayer player) {}
			public void onPlayerRespawn(EntityPlayer player) {}
		});
		try {
			// Reads the current font renderer's texture location from field field_111273_g and
			// installs an IconFontRenderer built from it as the game's font renderer; if the field
			// is missing or unreadable the stack trace is printed and the previous renderer stays.
			Field locationFontTexture = FontRenderer.class.getDeclaredField("field_111273_g");
			locationFontTexture.setAccessible(true);
			Object value = null;
			try {
				value = locationFontTexture.get(Minecraft.func_71410_x().field_71466_p);
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}
			if(value != null) {
				Minecraft.func_71410_x().field_71466_p = new IconFontRenderer((ResourceLocation)value);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	@Mod.EventHandler
	public void onServerStarting(FMLServerStartingEvent event) {
		// The store is loaded before the command that uses it is registered.
		TooltipStore.load();
		event.registerServerCommand(new CommandTooltip());
	}
	
	private void loadLocalConfig() {
		ConfigFile.load();
		TooltipConfig config = new TooltipConfig();

		try {
			// Default index from the "none" key: the text before the first '=' minus its first
			// four characters, so "type3=..." gives 3. Any failure (missing key, short text,
			// non-number) is swallowed and defaultIndex keeps whatever new TooltipConfig() set.
			config.defaultIndex = Integer.parseInt(ConfigFile.getString("tooltips", "none").split("=")[0].substring(4));
		} catch (Exception e) {}

		// Reads keys type0 to type(n-2), where n is the number of entries in the "tooltips"
		// category; a category of 4 entries yields type0, type1 and type2.
		for(int i = 0; i < ConfigFile.config.getCategory("tooltips").size() - 1; ++i) {
			// Each value splits into at most four '='-separated fields, text=border=mask=mode, and
			// the limit keeps any further '=' inside the mode field. "Rare==mask2=single" gives
			// text Rare, the default border, mask2 and single mode; only "single" in any case
			// turns single mode on.
			String[] split = ConfigFile.getString("tooltips", "type" + i).split("=", 4);
			TooltipConfig.Entry entry = new TooltipConfig.Entry();
			entry.text = split.length > 0 ? split[0] : "";
			entry.border = split.length > 1 && split[1].length() > 0 ? split[1] : DEFAULT_BORDER;
			entry.mask = split.length > 2 && split[2].length() > 0 ? split[2] : DEFAULT_MASK;
			entry.singleBorder = split.length > 3 && "single".equalsIgnoreCase(split[3]);
			String startKey = "level" + i + "_start_color";
			String endKey = "level" + i + "_end_color";
			// Colours are stored unchecked here and only parsed by parseHexColor when a tooltip is
			// drawn.
			entry.startColor = ConfigFile.getString("colors", startKey);
			entry.endColor = ConfigFile.getString("colors", endKey);
			config.entries.add(entry);
		}

		this.applyConfig(config);
	}
	
	public void applyConfig(TooltipConfig config) {
		// Every table is cleared first so entries from an earlier config with more entries do not
		// survive.
		this.tooltipTexts.clear();
		this.colorConfig.clear();
		this.borderTextures.clear();
		this.maskTextures.clear();
		this.borderSingleMode.clear();
		this.levelIndices.clear();
		this.levelIndices.add(String.valueOf(config.defaultIndex));
		for(int i = 0; i < config.entries.size(); ++i) {
			TooltipConfig.Entry entry = config.entries.get(i);
			// ".png" is appended only when absent, so "gold" and "gold.png" name the same file
			// under textures/gui/.
			String borderFile = entry.border.endsWith(".png") ? entry.border : entry.border + ".png";
			String maskFile = entry.mask.endsWith(".png") ? entry.mask : entry.mask + ".png";
			// The entry's position i becomes its level number in every table, so entry order in
			// the config decides which border, mask and colours a match uses.
			this.tooltipTexts.add(i + "<>" + entry.text);
			this.borderTextures.put(i, new ResourceLocation("textures/gui/" + borderFile));
			this.maskTextures.put(i, new ResourceLocation("textures/gui/" + maskFile));
			this.borderSingleMode.put(i, entry.singleBorder);
			this.colorConfig.put("level" + i + "_start_color", entry.startColor);
			this.colorConfig.put("level" + i + "_end_color", entry.endColor);
		}

	}
	
	// Vertical gradient, startColor along the top and endColor along the bottom, at zLevel, with
	// the same GL state handling as drawGradientRect; used for the frame fill and the 1-pixel
	// outline.
	protected void drawGradient(int left, int top, int right, int bottom, int startColor, int endColor) {
		float a1 = (float)(startColor >> 24 & 255) / 255.0F;
		float r1 = (float)(startColor >> 16 & 255) / 255.0F;
		float g1 = (float)(startColor >> 8 & 255) / 255.0F;
		float b1 = (float)(startColor & 255) / 255.0F;
		float a2 = (float)(endColor >> 24 & 255) / 255.0F;
		float r2 = (float)(endColor >> 16 & 255) / 255.0F;
		float g2 = (float)(endColor >> 8 & 255) / 255.0F;
		float b2 = (float)(endColor & 255) / 255.0F;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78369_a(r1, g1, b1, a1);
		tessellator.func_78377_a(right, top, this.zLevel);
		tessellator.func_78377_a(left, top, this.zLevel);
		tessellator.func_78369_a(r2, g2, b2, a2);
		tessellator.func_78377_a(left, bottom, this.zLevel);
		tessellator.func_78377_a(right, bottom, this.zLevel);
		tessellator.func_78381_a();
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
	
	// Paints one tooltip for the stack at cursor x, y: the box starts 12 px right of and 12 px
	// above the cursor, is moved to stay on screen, and is styled by the level whose configured
	// text appears in the tooltip. All GL state changed for painting is restored at the end.
	protected void drawTooltip(ItemStack itemStack, int x, int y) {
		List<String> tooltip = itemStack.func_82840_a(this.mc.field_71439_g, this.mc.field_71474_y.field_82882_x);

		for(int i = 0; i < tooltip.size(); ++i) {
			if(i == 0) {
				tooltip.set(i, "\u00a7" + Integer.toHexString(itemStack.func_77953_t().field_77937_e) + tooltip.get(i));
			} else {
				tooltip.set(i, EnumChatFormatting.GRAY + tooltip.get(i));
			}
		}

		if(itemStack.func_77973_b() instanceof ItemArmor) {
			// Armor adds a line holding only the digits of field_77879_b; the painting loop treats
			// an all-digit line as one that gets an icon before it.
			tooltip.add(String.valueOf(((ItemArmor)itemStack.func_77973_b()).field_77879_b));
		}

		// The item's own font renderer wins; otherwise the game's renderer is used, which onInit
		// may have replaced.
		FontRenderer fontRenderer = itemStack.func_77973_b().getFontRenderer(itemStack);
		if(fontRenderer == null) {
			fontRenderer = this.mc.field_71466_p;
		}

		if(!tooltip.isEmpty()) {
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            RenderHelper.func_74518_a();
            GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			int maxWidth = 0;

			for(String line : tooltip) {
				String iconsOnly = "";
				int iconCount = 0;
				// иконки "{имя}.png" разбираются, только когда maxWidth уже не 0
				if(line.contains(".png") && maxWidth != 0) {
					// Each "{name}" piece is collected, with stray text before '{' or after '}'
					// cut off, and rejoined with ".png", so iconsOnly holds just the icon markup
					// whose width is taken off the line below.
					for(String part : line.split(".png")) {
						if(part.contains("{") && part.contains("}")) {
							if(!part.startsWith("{")) {
								part = "{" + part.split("\\{")[1];
							}

							if(!part.endsWith("}")) {
								part = part.split("}")[1] + "}";
							}

							iconsOnly = iconsOnly + part;
							++iconCount;
							iconsOnly = iconsOnly + ".png";
						}
					}
				}

				// текст иконки не считается, каждая иконка занимает 8 px
				int lineWidth = fontRenderer.func_78256_a(line) - fontRenderer.func_78256_a(iconsOnly) + iconCount * 8;
				if(lineWidth > maxWidth) {
					maxWidth = lineWidth;
				}
			}

			int headerWidth = fontRenderer.func_78256_a(tooltip.get(0));
			if(headerWidth > maxWidth) {
				maxWidth = headerWidth;
			}

			int left = x + 12;
			int top = y - 12;
			int headerHeight = 10;
			int totalHeight = headerHeight;
			if(tooltip.size() > 1) {
				// Height is 10 for the header plus a 9-pixel separator band and 10 per further
				// line, so 3 lines give 10 + 9 + 20 = 39; a single line stays at 10.
				totalHeight += LINE_HEIGHT + (tooltip.size() - 1) * 10;
			}

			// Screen size comes from the open GUI screen's width and height fields, or from a
			// fresh ScaledResolution when no screen is open.
			int screenWidth = this.mc.field_71462_r != null ? this.mc.field_71462_r.field_73880_f : new ScaledResolution(this.mc.field_71474_y, this.mc.field_71443_c, this.mc.field_71440_d).func_78326_a();
			int screenHeight = this.mc.field_71462_r != null ? this.mc.field_71462_r.field_73881_g : new ScaledResolution(this.mc.field_71474_y, this.mc.field_71443_c, this.mc.field_71440_d).func_78328_b();
			if(left + maxWidth > screenWidth) {
				// The box flips to the left of the cursor, left becoming x - 16 - maxWidth: x=400
				// with maxWidth 100 gives 284.
				left -= 28 + maxWidth;
			}

			if(top + totalHeight + PAD > screenHeight) {
				// Only the bottom is clamped, so the frame bottom (top + totalHeight + PAD) lands
				// on the screen edge; a very tall tooltip can then start above the screen.
				top = screenHeight - totalHeight - PAD;
			}

			this.zLevel = 300.0D;
			itemRenderer.field_77023_b = 300.0F;
			// applyConfig always leaves exactly one element here, the default level.
			int level = Integer.valueOf(this.levelIndices.get(0));

			// уровень берётся из последней записи, чей текст встречается в подсказке
			for(String text : this.tooltipTexts) {
				String[] levelEntry = text.split("<>", 2);
				int candidateLevel = Integer.valueOf(levelEntry[0]);
				// Matching runs on the list's toString form, so an entry text can match formatting
				// codes or the ", " between lines, not only visible words.
				if(tooltip.toString().contains(levelEntry[1])) {
					level = candidateLevel;
				}
			}

			// The default colour serves for both ends when level is -1 or a configured colour is
			// missing or unparsable.
			int startRgb = -267386864;
			int endRgb = -267386864;
			if(level != -1) {
				String startColor = this.colorConfig.get("level" + level + "_start_color");
				String endColor = this.colorConfig.get("level" + level + "_end_color");
				Color startC = parseHexColor(startColor);
				Color endC = parseHexColor(endColor);
				if(startC != null) {
					startRgb = startC.getRGB();
				}

				if(endC != null) {
					endRgb = endC.getRGB();
				}
			}

			int frameLeft = left - PAD;
			int frameTop = top - PAD;
			int frameRight = left + maxWidth + PAD;
			int frameBottom = top + totalHeight + PAD;
			// A level with no flag in the map counts as not single.
			boolean singleMode = level != -1 && Boolean.TRUE.equals(this.borderSingleMode.get(level));
			// The dark fill is always drawn first, so everything else sits on top of it.
			drawGradient(frameLeft, frameTop, frameRight, frameBottom, -267386864, -267386864);
			// Level styling: the glow is tinted with the level colours and sampled from
			// TOOLTIP_COLOR with linear filtering, filtering goes back to nearest, then the mask
			// is tiled over the whole frame at its own pixel size.
			if(level != -1) {
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.mc.func_110434_K().func_110577_a(TOOLTIP_COLOR);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
				drawBackgroundGlow(frameLeft, frameTop, frameRight, frameBottom, startRgb, endRgb);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
				// The default mask is used when the level has no map entry, for example a
				// defaultIndex beyond the configured entries.
				ResourceLocation maskTex = this.maskTextures.containsKey(level) ? this.maskTextures.get(level) : new ResourceLocation("textures/gui/" + DEFAULT_MASK);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				this.mc.func_110434_K().func_110577_a(maskTex);
				int maskTexW = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
				int maskTexH = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
				drawTiledQuad(frameLeft, frameTop, frameRight, frameBottom, maskTexW, maskTexH);
				GL11.glDisable(GL11.GL_BLEND);
			}

			// Outside single mode a 1-pixel outline in the level colours runs along all four frame
			// edges; the side lines start and end 1 px in so they do not overlap the top and
			// bottom lines.
			if(!singleMode) {
				drawGradient(frameLeft, frameTop + 1, frameLeft + 1, frameBottom - 1, startRgb, endRgb);
				drawGradient(frameRight - 1, frameTop + 1, frameRight, frameBottom - 1, startRgb, endRgb);
				drawGradient(frameLeft, frameTop, frameRight, frameTop + 1, startRgb, endRgb);
				drawGradient(frameLeft, frameBottom - 1, frameRight, frameBottom, startRgb, endRgb);
			}

			// Two half-width gradients one pixel high, meeting at the centre in endRgb, sit at top
			// plus the game font's field_78288_b; they are drawn only for tooltips with more than
			// one line and at least 48 px of text width.
			if(maxWidth >= 48 && totalHeight != headerHeight) {
				drawGradientRect((int)this.zLevel, left, top + this.mc.field_71466_p.field_78288_b, left + maxWidth / 2, top + this.mc.field_71466_p.field_78288_b + 1, -14935012, endRgb);
				drawGradientRect((int)this.zLevel, left + maxWidth / 2, top + this.mc.field_71466_p.field_78288_b, left + maxWidth, top + this.mc.field_71466_p.field_78288_b + 1, endRgb, -14935012);
			}

			if(level != -1) {
				ResourceLocation borderTex = this.borderTextures.containsKey(level) ? this.borderTextures.get(level) : new ResourceLocation("textures/gui/" + DEFAULT_BORDER);
				this.mc.func_110434_K().func_110577_a(borderTex);
				// The border texture reaches 4 px beyond the padded frame, 10 px beyond the text
				// in total.
				int borderOverflow = 4;
				frameLeft -= borderOverflow;
				frameTop -= borderOverflow;
				frameRight += borderOverflow;
				frameBottom += borderOverflow;
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				if(singleMode) {
					int texW = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
					int texH = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					drawSingleBorder(frameLeft, frameTop, frameRight, frameBottom, texW, texH);
				} else {
					int texW = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
					int texH = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
					int cornerX = 8;
					int centerW = 48;
					// The texture is split into cells 64 px wide and 16 px high; level 9 with texH
					// 128 gives gridOffX 64 and gridOffY 144 % 128 = 16. In a cell the 8×8 corners
					// sit at u 0 and 56, the top row at v 0, the bottom row at v 8, and the centre
					// piece uses texels 8 to 55.
					int gridOffX = level / 8 * 64;
					int gridOffY = level * 16 % texH;
					this.drawTexturedModalRect(frameLeft, frameTop, gridOffX, gridOffY, cornerX, cornerX, texW, texH);
					this.drawTexturedModalRect(frameRight - cornerX, frameTop, gridOffX + 56, gridOffY, cornerX, cornerX, texW, texH);
					this.drawTexturedModalRect(frameLeft, frameBottom - cornerX, gridOffX, gridOffY + cornerX, cornerX, cornerX, texW, texH);
					this.drawTexturedModalRect(frameRight - cornerX, frameBottom - cornerX, gridOffX + 56, gridOffY + cornerX, cornerX, cornerX, texW, texH);
					// The 48-pixel centre ornament is centred over the text and drawn only when
					// the text is at least that wide.
					if(maxWidth >= centerW) {
						this.drawTexturedModalRect(left + maxWidth / 2 - centerW / 2, frameTop, gridOffX + cornerX, gridOffY, centerW, cornerX, texW, texH);
						this.drawTexturedModalRect(left + maxWidth / 2 - centerW / 2, frameBottom - cornerX, gridOffX + cornerX, gridOffY + cornerX, centerW, cornerX, texW, texH);
					}
				}

				GL11.glDisable(GL11.GL_BLEND);
			}

			boolean firstLine = true;

			for(String line : tooltip) {
				// An all-digit line draws the 9×9 region at texel (34, 9) of icons.png at the
				// current position and moves left 12 px; left is never reset, so every later line
				// is shifted too.
				if(line.matches("\\d+")) {
					int iconX = left;
					this.mc.func_110434_K().func_110577_a(new ResourceLocation("textures/gui/icons.png"));
					int iconY = top;
					left += 12;
					this.drawTextureRegion(iconX, iconY, 34, 9, 9, 9);
				}

				// Icon markup is only parsed after the header; a header containing ".png" still
				// goes to the centred path below.
				if(line.contains(".png") && !firstLine) {
					int textX = 0;

					for(String part : line.split(".png")) {
						if(part.contains("{") && part.contains("}")) {
							if(!part.startsWith("{")) {
								String[] beforeIcon = part.split("\\{");
								fontRenderer.func_78261_a(beforeIcon[0], left + textX, top, -1);
								part = "{" + beforeIcon[1];
								textX += fontRenderer.func_78256_a(beforeIcon[0]);
							}

							if(!part.endsWith("}")) {
								String[] afterIcon = part.split("}");
								fontRenderer.func_78261_a(afterIcon[0], left + textX + 8, top, -1);
								part = afterIcon[1] + "}";
								textX += fontRenderer.func_78256_a(afterIcon[0]);
							}

							GL11.glPushMatrix();
							// The resource path keeps the braces, so "{gem}" becomes
							// icons:{gem}.png; the icon is drawn at half its texture's pixel size
							// while layout advances 8 px, so a 16×16 texture fills exactly one
							// slot.
							ResourceLocation iconTexture = new ResourceLocation("icons:" + part + ".png");
							int iconLeft = left + textX;
							int iconTop = top;
							textX += 8;
							Dimension size = getTextureSize(iconTexture);
							drawTexture(iconTexture, iconLeft, iconTop, iconLeft + size.getWidth() / 2, iconTop + size.getHeight() / 2);
							GL11.glPopMatrix();
						} else {
							fontRenderer.func_78261_a(part, left + textX, top, -1);
							textX += fontRenderer.func_78256_a(part);
						}
					}
				} else {
					if(firstLine) {
						// The header is centred over the widest line: maxWidth 100 and header
						// width 60 put it at left + 20.
						fontRenderer.func_78261_a(line, left + maxWidth / 2 - fontRenderer.func_78256_a(line) / 2, top, -1);
						firstLine = false;
						top += headerHeight;
						if(tooltip.size() > 1) {
							GL11.glEnable(GL11.GL_BLEND);
							GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
							GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
							this.mc.func_110434_K().func_110577_a(TOOLTIP_LINE);
							int lineTexW = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
							int lineTexH = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
							// The separator texture is centred in the 9-pixel band: a 3-pixel-high
							// texture is drawn 3 px below the band's top.
							drawHLine(left, top + (LINE_HEIGHT - lineTexH) / 2, maxWidth, lineTexW, lineTexH);
							GL11.glDisable(GL11.GL_BLEND);
							top += LINE_HEIGHT;
						}
						// Skips the 10-pixel step below, because the header has already advanced
						// by headerHeight and the separator band.
						continue;
					}

					fontRenderer.func_78261_a(line, left, top, -1);
				}

				top += 10;
			}

			// Undoes the depth and GL changes made before painting, so later GUI drawing sees
			// lighting, depth testing and normal rescaling enabled again.
			this.zLevel = 0.0D;
			itemRenderer.field_77023_b = 0.0F;
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
            RenderHelper.func_74520_c();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		}
	}
}
