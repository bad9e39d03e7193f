/*
 * Handles the tooltip chat command on the server: it matches the first argument against a fixed
 * set of subcommands, each with an exact argument count, and routes the rest to TooltipStore reads
 * or edits. Edits return an error string or null, which apply turns into a chat reply; only
 * successful edits, and reload, are then pushed to every client through
 * TooltipConfigSync.sendToAll. parseIndex reports bad indexes to the sender itself and returns -1,
 * so callers only need to stop. Any input that matches no branch ends in the usage text.
 */
package com.github.norlarel.itemtooltips;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

/**
 *  Команда /tooltip: просмотр и правка типов тултипов на сервере.
 */
public class CommandTooltip extends CommandBase
{
    /**
     * Returned by func_71518_a and sent back whenever the arguments match no subcommand.
     */
    private static final String USAGE =
        "\u00A79/tooltip reload\u00A77: Перезагрузить конфигурацию!\n" +
        "\u00A79/tooltip list\u00A77: Список всех типов.\n" +
        "\u00A79/tooltip get <N>\u00A77: Показать в чате текущие текст/border/mask/mode/цвета типа .\n" +
        "\u00A79/tooltip set <N> <текст>\u00A77: Задать/изменить текст типа \u00A78typeN\u00A77.\n" +
        "\u00A79/tooltip border <N> <файл.png>\u00A77: Сменить текстуру рамки.\n" +
        "\u00A79/tooltip mask <N> <файл.png>\u00A77: Сменить текстуру маски.\n" +
        "\u00A79/tooltip remove <N>\u00A77: Удалить \u00A78typeN\u00A77 целиком.\n" +
        "\u00A79/tooltip default <N>\u00A77: Какой \u00A78typeN\u00A77 использовать как \u00A78fallback\u00A77, когда ни один текст не совпал.\n" +
        "\u00A79/tooltip color <N> start <#RRGGBB>\u00A77: Задать начальный цвет градиента \u00A78levelN\u00A77.\n" +
        "\u00A79/tooltip color <N> end <#RRGGBB>\u00A77: Задать конечный цвет градиента \u00A78levelN\u00A77.";

    /**
     * Orders commands by the string each func_71517_b returns; the argument is cast to ICommand,
     * so any other type throws ClassCastException.
     */
    public int compareTo(Object other)
    {
        return func_71517_b().compareTo(((ICommand) other).func_71517_b());
    }

    @Override
    public String func_71517_b()
    {
        return "tooltip";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return USAGE;
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // With no arguments every branch is skipped and control reaches the usage reply at the
        // end.
        if (args.length >= 1)
        {
            // Lowercasing makes the subcommand word case-insensitive, so "RELOAD" matches
            // "reload"; the other arguments keep their case.
            String sub = args[0].toLowerCase();

            // The store is reloaded before sending so that clients receive the freshly loaded
            // config; "reload x" has too many arguments and falls through to usage.
            if (sub.equals("reload") && args.length == 1)
            {
                TooltipStore.load();
                TooltipConfigSync.sendToAll();
                reply(sender, "\u00A77Конфигурация перезагружена!");
                return;
            }
            if (sub.equals("list") && args.length == 1)
            {
                replyList(sender);
                return;
            }
            if (sub.equals("get") && args.length == 2)
            {
                replyGet(sender, args[1]);
                return;
            }
            // Three or more arguments are accepted so the text can contain spaces: "/tooltip set 2
            // Rare item" gives args [set, 2, Rare, item], and joinFrom(args, 2) yields "Rare
            // item".
            if (sub.equals("set") && args.length >= 3)
            {
                // A negative result means parseIndex has already replied, so the branch returns
                // without another message.
                int index = parseIndex(sender, args[1]);
                if (index >= 0)
                {
                    apply(sender, TooltipStore.setText(index, joinFrom(args, 2)));
                }
                return;
            }
            if (sub.equals("border") && args.length == 3)
            {
                int index = parseIndex(sender, args[1]);
                if (index >= 0)
                {
                    apply(sender, TooltipStore.setBorder(index, args[2]));
                }
                return;
            }
            if (sub.equals("mask") && args.length == 3)
            {
                int index = parseIndex(sender, args[1]);
                if (index >= 0)
                {
                    apply(sender, TooltipStore.setMask(index, args[2]));
                }
                return;
            }
            if (sub.equals("remove") && args.length == 2)
            {
                int index = parseIndex(sender, args[1]);
                if (index >= 0)
                {
                    apply(sender, TooltipStore.remove(index));
                }
                return;
            }
            if (sub.equals("default") && args.length == 2)
            {
                int index = parseIndex(sender, args[1]);
                if (index >= 0)
                {
                    apply(sender, TooltipStore.setDefault(index));
                }
                return;
            }
            // The start/end word is checked before the index is parsed, so "color 1 middle #fff"
            // shows usage instead of an index error; "start" passes true to setColor and "end"
            // passes false.
            if (sub.equals("color") && args.length == 4
                && (args[2].equalsIgnoreCase("start") || args[2].equalsIgnoreCase("end")))
            {
                int index = parseIndex(sender, args[1]);
                if (index >= 0)
                {
                    apply(sender, TooltipStore.setColor(index, args[2].equalsIgnoreCase("start"), args[3]));
                }
                return;
            }
        }
        // Reached for an unknown subcommand or a wrong argument count, e.g. "get" with no index.
        reply(sender, func_71518_a(sender));
    }

    /** Итог правки: ошибка или успешный ответ + рассылка всем клиентам. */
    private void apply(ICommandSender sender, String error)
    {
        // A non-null string means the store rejected the edit; returning here means nothing is
        // sent to clients.
        if (error != null)
        {
            reply(sender, "\u00A7cОшибка: " + error);
            return;
        }
        TooltipConfigSync.sendToAll();
        reply(sender, "\u00A77Готово, изменения разосланы всем игрокам.");
    }

    /** /tooltip list. */
    private void replyList(ICommandSender sender)
    {
        TooltipConfig config = TooltipStore.get();
        if (config.entries.isEmpty())
        {
            reply(sender, "\u00A77Список типов пуст.");
            return;
        }
        // The printed typeN number is the list position, the same index that parseIndex accepts
        // for get, set and the other edits.
        for (int i = 0; i < config.entries.size(); i++)
        {
            TooltipConfig.Entry entry = config.entries.get(i);
            // Only the entry at defaultIndex is marked; if defaultIndex is outside the list, no
            // line carries the mark.
            String mark = (i == config.defaultIndex) ? " \u00A78(fallback)\u00A77" : "";
            reply(sender, "\u00A79type" + i + "\u00A77: " + entry.text + mark);
        }
    }

    /** /tooltip get <N>. */
    private void replyGet(ICommandSender sender, String indexArg)
    {
        int index = parseIndex(sender, indexArg);
        if (index < 0)
        {
            return;
        }
        TooltipConfig.Entry entry = TooltipStore.entryAt(index);
        // A null entry, such as an index past the end of the list, is reported as not found
        // instead of being printed.
        if (entry == null)
        {
            reply(sender, "\u00A7cТип " + index + " не найден.");
            return;
        }
        reply(sender, "\u00A79type" + index + "\u00A77: текст=" + entry.text);
        reply(sender, "\u00A77border=" + entry.border + " mask=" + entry.mask);
        reply(sender, "\u00A77start=" + entry.startColor + " end=" + entry.endColor);
    }

    /** Парсит индекс типа (>= 0); при ошибке сообщает отправителю и возвращает -1. */
    private int parseIndex(ICommandSender sender, String arg)
    {
        try
        {
            // "-3" parses but is rejected below; "abc", an empty string, or a value beyond int
            // range throws NumberFormatException and gets the "must be a number" reply.
            int index = Integer.parseInt(arg);
            if (index < 0)
            {
                reply(sender, "\u00A7cИндекс не может быть отрицательным.");
                return -1;
            }
            return index;
        }
        catch (NumberFormatException e)
        {
            reply(sender, "\u00A7cN должен быть числом.");
            return -1;
        }
    }

    /** Склеивает args[from..] пробелами — аргумент 'текст' дословный. */
    private String joinFrom(String[] args, int from)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < args.length; i++)
        {
            // The space goes only between words; when from is at or past args.length the result is
            // an empty string.
            if (i > from)
            {
                sb.append(' ');
            }
            sb.append(args[i]);
        }
        return sb.toString();
    }

    private void reply(ICommandSender sender, String message)
    {
        // Every reply in this class, including errors and usage, is sent through this method.
        sender.func_70006_a(ChatMessageComponent.func_111066_d(message));
    }
}
