package com.github.norlarel.itemtooltips;

import java.util.ArrayList;
import java.util.List;

/**
 *  Носитель типов тултипов: общий для хранилища, пакета синхронизации и получателя на клиенте.
 */
public class TooltipConfig
{
    /** Одна разметка: текст + рамка + маска + градиент. */
    public static class Entry
    {
        public String text = "";
        public String border = "tooltip_border_single.png";
        public String mask = "tooltip_mask.png";
        public String startColor = "#FFFFFF";
        public String endColor = "#FFFFFF";
        public boolean singleBorder = true;
    }

    /** Индекс типа, используемого, когда ни один текст не совпал. */
    public int defaultIndex = 0;
    public final List<Entry> entries = new ArrayList<>();
}
