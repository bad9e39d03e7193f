/*
 * Keeps one live TooltipConfig in a static field and persists it to config/customtooltip.cfg
 * through Forge's Configuration. load parses the file into a fresh config and swaps it in. Each
 * setter checks an index, changes the live config in place, then calls save, which rewrites the
 * [tooltips] and [colors] categories from memory. Setters return null on success and a message
 * string on failure. All public methods synchronize on the class, and get hands out the live
 * object itself, so later setter changes show through it.
 */
package com.github.norlarel.itemtooltips;

import java.io.File;

import net.minecraftforge.common.Configuration;

/**
 *  Хранилище типов тултипов в config/customtooltip.cfg; команды правят именно его.
 */
public final class TooltipStore
{
    private static final String FILE = "config/customtooltip.cfg";

    /**
     * Replaced as a whole by load, and changed in place by the setters.
     */
    private static TooltipConfig config = new TooltipConfig();

    private TooltipStore()
    {
    }

    public static synchronized TooltipConfig get()
    {
        return config;
    }

    /** Читает конфиг с диска. */
    public static synchronized void load()
    {
        Configuration cfg = new Configuration(new File(FILE));
        cfg.load();

        TooltipConfig loaded = new TooltipConfig();
        // Reading 'none' also creates it with 'type0' when absent, so the tooltips category always
        // holds at least this key.
        String noneValue = cfg.get("tooltips", "none", "type0").getString();
        int defaultIndex = 0;
        try
        {
            // The index is read after the 'type' prefix, so 'type3' or 'type3=x' gives 3; any
            // malformed value leaves 0.
            defaultIndex = Integer.parseInt(noneValue.split("=")[0].substring(4));
        }
        catch (Exception ignored)
        {
        }
        loaded.defaultIndex = defaultIndex;

        // В [tooltips] кроме typeN есть ещё ключ 'none'.
        int count = cfg.hasCategory("tooltips") ? cfg.getCategory("tooltips").size() - 1 : 0;
        // Keys are read as type0 up to type(count-1): for example, keys none, type0 and type2 give
        // a count of 2, so type1 is read as empty and created with the '' default.
        for (int i = 0; i < count; i++)
        {
            String raw = cfg.get("tooltips", "type" + i, "").getString();
            // A limit of 4 keeps any further '=' inside the fourth part, which is not used. For
            // example, 'Sword=frame=mask=single' gives text 'Sword', border 'frame' and mask
            // 'mask'. Missing or empty parts keep the Entry defaults.
            String[] parts = raw.split("=", 4);

            TooltipConfig.Entry entry = new TooltipConfig.Entry();
            entry.text = parts.length > 0 ? parts[0] : "";
            if (parts.length > 1 && parts[1].length() > 0)
            {
                entry.border = parts[1];
            }
            if (parts.length > 2 && parts[2].length() > 0)
            {
                entry.mask = parts[2];
            }

            entry.startColor = cfg.get("colors", "level" + i + "_start_color", entry.startColor).getString();
            entry.endColor = cfg.get("colors", "level" + i + "_end_color", entry.endColor).getString();

            loaded.entries.add(entry);
        }

        // Saving writes back any keys that the get calls above created with their defaults.
        cfg.save();
        // The new config is swapped in only after parsing finishes, so get never returns a
        // half-filled config.
        config = loaded;
    }

    /** Перезаписывает [tooltips] + [colors] активного конфига, затем сохраняет. */
    private static void save()
    {
        // This method is not synchronized itself; it is called only from synchronized setters,
        // which already hold the class lock.
        Configuration cfg = new Configuration(new File(FILE));
        cfg.load();

        // Clearing first drops typeN and levelN keys past the current entry count, for example
        // after a removal.
        cfg.getCategory("tooltips").clear();
        cfg.getCategory("colors").clear();

        String defaultValue = "type" + config.defaultIndex;
        cfg.get("tooltips", "none", defaultValue).set(defaultValue);

        for (int i = 0; i < config.entries.size(); i++)
        {
            TooltipConfig.Entry entry = config.entries.get(i);
            // Stored as text=border=mask=single, the format that load splits on '='.
            String value = entry.text + "=" + entry.border + "=" + entry.mask + "=single";
            cfg.get("tooltips", "type" + i, value).set(value);

            cfg.get("colors", "level" + i + "_start_color", entry.startColor).set(entry.startColor);
            cfg.get("colors", "level" + i + "_end_color", entry.endColor).set(entry.endColor);
        }

        cfg.save();
    }

    /** Задаёт/создаёт текст типа: индекс < size правит существующую запись, == size добавляет новую. */
    public static synchronized String setText(int index, String text)
    {
        // An index equal to the size appends: with two entries, index 2 creates entry 2, while
        // index 3 is rejected.
        if (index < 0 || index > config.entries.size())
        {
            return "тип " + index + " не найден.";
        }
        TooltipConfig.Entry entry;
        if (index == config.entries.size())
        {
            entry = new TooltipConfig.Entry();
            config.entries.add(entry);
        }
        else
        {
            entry = config.entries.get(index);
        }
        entry.text = text;
        save();
        return null;
    }

    /** Расширение .png дописывается, если не указано. */
    public static synchronized String setBorder(int index, String file)
    {
        TooltipConfig.Entry entry = entryAt(index);
        if (entry == null)
        {
            return "тип " + index + " не найден.";
        }
        entry.border = normalizePng(file);
        save();
        return null;
    }

    public static synchronized String setMask(int index, String file)
    {
        TooltipConfig.Entry entry = entryAt(index);
        if (entry == null)
        {
            return "тип " + index + " не найден.";
        }
        entry.mask = normalizePng(file);
        save();
        return null;
    }

    /** Удаляет запись целиком; если ушёл fallback — указатель клэмпится в пределах. */
    public static synchronized String remove(int index)
    {
        if (entryAt(index) == null)
        {
            return "тип " + index + " не найден.";
        }
        config.entries.remove(index);
        // Later entries shift down: with default 3, removing 1 makes the default 2, still the same
        // entry. Removing the default itself leaves the index on the next entry; the clamp below
        // covers removing the last entry and falls to 0 when the list empties.
        if (index < config.defaultIndex)
        {
            config.defaultIndex--;
        }
        if (config.defaultIndex >= config.entries.size())
        {
            config.defaultIndex = Math.max(0, config.entries.size() - 1);
        }
        save();
        return null;
    }

    /** Задаёт тип, используемый, когда ни один текст не совпал. */
    public static synchronized String setDefault(int index)
    {
        if (entryAt(index) == null)
        {
            return "тип " + index + " не найден.";
        }
        config.defaultIndex = index;
        save();
        return null;
    }

    public static synchronized String setColor(int index, boolean start, String hex)
    {
        TooltipConfig.Entry entry = entryAt(index);
        if (entry == null)
        {
            return "тип " + index + " не найден.";
        }
        // Accepts six or eight hex digits with an optional '#', so 'ff8800' becomes '#ff8800'.
        if (!hex.matches("#?[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?"))
        {
            return "некорректный цвет, нужен формат #RRGGBB.";
        }
        // Всегда с ведущим '#'.
        String normalized = hex.startsWith("#") ? hex : "#" + hex;
        if (start)
        {
            entry.startColor = normalized;
        }
        else
        {
            entry.endColor = normalized;
        }
        save();
        return null;
    }

    public static synchronized TooltipConfig.Entry entryAt(int index)
    {
        // Returns null for any out-of-range index; the setters use that null as their not-found
        // case.
        return (index >= 0 && index < config.entries.size()) ? config.entries.get(index) : null;
    }

    private static String normalizePng(String file)
    {
        // The suffix check is case-sensitive: 'gold' becomes 'gold.png', while 'gold.png' is kept
        // as it is.
        return file.endsWith(".png") ? file : file + ".png";
    }
}
