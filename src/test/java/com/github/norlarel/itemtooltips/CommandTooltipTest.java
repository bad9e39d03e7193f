/*
 * Tests the /tooltip server command through the Game harness. Setup writes a two-type config to
 * config/customtooltip.cfg, builds the Game (which constructs and inits the mod), applies a
 * TooltipConfig, starts the server so the mod's start handler registers its commands, and logs one
 * player in. Before each test, the file is rewritten and "/tooltip reload" is run, so edits from
 * one test do not reach the next. Each test sends chat lines through a sender that collects
 * replies, then checks the replies, the file text and the renderer's lists, which all tests share.
 */
package com.github.norlarel.itemtooltips;

import static org.junit.Assert.*;

import example.Game;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatMessageComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tooltip.render.TooltipRenderer;

/**
 *  /tooltip через запуск сервера, как его регистрирует мод; пакеты вошедшего игрока доходят до клиента.
 */
public class CommandTooltipTest
{
    /**
     * Relative to the working directory; TooltipRendererTest writes the same path, and every test
     * here overwrites it.
     */
    private static final File FILE = new File("config/customtooltip.cfg");
    /**
     * Each successful edit is expected to give exactly this one reply line.
     */
    private static final String DONE = "\u00A77Готово, изменения разосланы всем игрокам.";

    /** Два типа: type0 (fallback) и type1. */
    private static final String[] TWO_TYPES = {"tooltips {", "    S:none=type0", "    S:type0=Common=a.png=b.png=single",
        "    S:type1=Epic=c.png=d.png=single", "}", "colors {", "    S:level0_end_color=#000000", "    S:level0_start_color=#111111",
        "    S:level1_end_color=#222222", "    S:level1_start_color=#333333", "}"};

    /**
     * Static, so one game and one mod instance serve every test in the class.
     */
    private static Game game;
    private static TooltipRenderer renderer;
    /** Что получил клиент при входе игрока. */
    private static List<String> joined;
    /**
     * JUnit makes a new instance per test, so each test gets its own list.
     */
    private final List<String> replies = new ArrayList<String>();
    private final ICommandSender sender = new ICommandSender()
    {
        @Override
        public void func_70006_a(ChatMessageComponent message)
        {
            // The message's toString gives its raw text, so the § formatting codes stay in the
            // replies.
            replies.add(message.toString());
        }
    };

    /**
     * Replaces the whole file with the given lines, one per line, in UTF-8.
     */
    private static void writeConfig(String... lines) throws Exception
    {
        // Creates the folder first, because Files.write fails when the parent is missing.
        FILE.getParentFile().mkdirs();
        Files.write(FILE.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    private static String config() throws Exception
    {
        // Read back as UTF-8 so the Cyrillic type texts compare equal.
        return new String(Files.readAllBytes(FILE.toPath()), StandardCharsets.UTF_8);
    }

    @BeforeClass
    public static void start() throws Exception
    {
        // Written before the Game is built, because the constructor already fires the init event.
        writeConfig(TWO_TYPES);
        game = new Game(TooltipRenderer.class);
        renderer = (TooltipRenderer) game.mod;
        renderer.applyConfig(new TooltipConfig());
        game.startServer();
        game.login();
        // A copy, so later edits to the renderer's list do not change what was recorded at login.
        joined = new ArrayList<String>(renderer.tooltipTexts);
    }

    @Before
    public void reset() throws Exception
    {
        writeConfig(TWO_TYPES);
        run("/tooltip reload");
    }

    private List<String> run(String line)
    {
        replies.clear();
        game.chat(sender, line);
        return replies;
    }

    @Test
    public void joiningPlayerGetsStoredTypes()
    {
        assertEquals(Arrays.asList("0<>Common", "1<>Epic"), joined);
    }

    @Test
    public void helpAndView()
    {
        // The usage text comes from a fresh CommandTooltip rather than the registered one; a bare
        // "/tooltip" should reply with just that.
        String usage = new CommandTooltip().func_71518_a(sender);
        assertEquals(Arrays.asList(usage), run("/tooltip"));
        // type0 is marked fallback because the file has S:none=type0.
        assertEquals(Arrays.asList("\u00A79type0\u00A77: Common \u00A78(fallback)\u00A77", "\u00A79type1\u00A77: Epic"), run("/tooltip list"));
        assertEquals(Arrays.asList("\u00A79type1\u00A77: текст=Epic", "\u00A77border=c.png mask=d.png", "\u00A77start=#333333 end=#222222"),
            run("/tooltip get 1"));
    }

    @Test
    public void editsAreSavedAndSent() throws Exception
    {
        assertEquals(Arrays.asList(DONE), run("/tooltip set 1 Очень  редкий"));
        // With types 0 and 1 present, index 2 appends a new type rather than failing.
        assertEquals(Arrays.asList(DONE), run("/tooltip set 2 Rare"));
        // "frame" has no extension and is expected to be stored as frame.png, while "dots.png" is
        // kept as given.
        assertEquals(Arrays.asList(DONE), run("/tooltip border 2 frame"));
        assertEquals(Arrays.asList(DONE), run("/tooltip mask 2 dots.png"));
        // A colour without '#' gets one prefixed; the eight-digit end value is stored verbatim.
        assertEquals(Arrays.asList(DONE), run("/tooltip color 2 start 00ff00"));
        assertEquals(Arrays.asList(DONE), run("/tooltip color 2 end #0000FF80"));
        assertEquals(Arrays.asList(DONE), run("/tooltip default 2"));
        assertTrue(config(), config().contains("S:type1=Очень  редкий=c.png=d.png=single"));
        assertTrue(config(), config().contains("S:type2=Rare=frame.png=dots.png=single"));
        assertTrue(config(), config().contains("S:level2_start_color=#00ff00"));
        assertTrue(config(), config().contains("S:level2_end_color=#0000FF80"));
        assertEquals(Arrays.asList("0<>Common", "1<>Очень  редкий", "2<>Rare"), renderer.tooltipTexts);
        assertEquals("textures/gui/frame.png", renderer.borderTextures.get(2).func_110623_a());
        assertEquals("textures/gui/dots.png", renderer.maskTextures.get(2).func_110623_a());
        assertEquals("#0000FF80", renderer.colorConfig.get("level2_end_color"));
        // After "default 2" the single level index is the new fallback.
        assertEquals(Arrays.asList("2"), renderer.levelIndices);

        // удалённый fallback остаётся в пределах списка
        assertEquals(Arrays.asList(DONE), run("/tooltip remove 2"));
        // Removing fallback type2 leaves types 0 and 1, and the fallback moves to type1.
        assertTrue(config(), config().contains("S:none=type1") && !config().contains("type2"));
        assertEquals(Arrays.asList("0<>Common", "1<>Очень  редкий"), renderer.tooltipTexts);
        assertEquals(Arrays.asList("1"), renderer.levelIndices);

        // fallback выше удалённой записи сдвигается вместе с ней
        run("/tooltip set 2 Rare");
        // Trace: the fallback is 1, type0 is removed, type1 becomes type0, and the fallback
        // becomes 1 - 1 = 0.
        assertEquals(Arrays.asList(DONE), run("/tooltip remove 0"));
        assertTrue(config(), config().contains("S:none=type0"));
        assertEquals(Arrays.asList("0"), renderer.levelIndices);
    }

    @Test
    public void reloadReadsFileAgain() throws Exception
    {
        // This file has no colors section.
        writeConfig("tooltips {", "    S:none=type0", "    S:type0=Only=a.png=b.png=single", "}");
        assertEquals(Arrays.asList("\u00A77Конфигурация перезагружена!"), run("/tooltip reload"));
        assertEquals(Arrays.asList("0<>Only"), renderer.tooltipTexts);
        assertEquals(Arrays.asList("\u00A79type0\u00A77: Only \u00A78(fallback)\u00A77"), run("/tooltip list"));

        // тип с пустым текстом не роняет отрисовку подсказки
        writeConfig("tooltips {", "    S:none=type0", "    S:type0==a.png=b.png=single", "}");
        run("/tooltip reload");
        // No assertion: the test passes if drawing a tooltip with the empty-text type throws
        // nothing.
        game.draw(new ItemStack(new Item(), "Stick"), 8, 32);
    }

    @Test
    public void errorsChangeNothing() throws Exception
    {
        // Snapshots taken before the bad commands, so the final checks prove none of them changed
        // the file or the texts.
        String before = config();
        List<String> texts = new ArrayList<String>(renderer.tooltipTexts);
        String usage = new CommandTooltip().func_71518_a(sender);
        assertEquals(Arrays.asList("\u00A7cN должен быть числом."), run("/tooltip set x text"));
        assertEquals(Arrays.asList("\u00A7cИндекс не может быть отрицательным."), run("/tooltip get -1"));
        assertEquals(Arrays.asList("\u00A7cОшибка: тип 9 не найден."), run("/tooltip border 9 frame"));
        assertEquals(Arrays.asList("\u00A7cОшибка: некорректный цвет, нужен формат #RRGGBB."), run("/tooltip color 0 start #12345"));
        // An unknown colour part gives the usage text, not an error line.
        assertEquals(Arrays.asList(usage), run("/tooltip color 0 middle #123456"));
        assertEquals(before, config());
        assertEquals(texts, renderer.tooltipTexts);
    }
}
