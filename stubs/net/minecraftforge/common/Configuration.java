// Stand-in for the game (Forge 1.6.4): reads and writes a config file in Forge's layout ("name {", "    S:key=value", "}").
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();

    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        categories.clear();
        if (!file.isFile())
        {
            return;
        }
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try
            {
                ConfigCategory category = null;
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                {
                    line = line.trim();
                    if (line.startsWith("#"))
                    {
                        continue;
                    }
                    if (line.endsWith("{"))
                    {
                        category = getCategory(line.substring(0, line.length() - 1).trim());
                    }
                    else if (line.equals("}"))
                    {
                        category = null;
                    }
                    else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2)
                    {
                        // Only a one-letter type and colon before the key are read, and the value
                        // is everything after the first '='; Forge's parser also handles quoted
                        // names and list values in angle brackets.
                        category.put(line.substring(2, line.indexOf('=')), new Property(line.substring(line.indexOf('=') + 1)));
                    }
                }
            }
            finally
            {
                reader.close();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Error loading " + file, e);
        }
    }

    public void save()
    {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try
        {
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            writer.println("# Configuration file");
            for (Map.Entry<String, ConfigCategory> category : categories.entrySet())
            {
                writer.println();
                writer.println(category.getKey() + " {");
                for (Map.Entry<String, Property> property : category.getValue().entrySet())
                {
                    // Every value is written with the S: prefix, whatever type it was read with.
                    writer.println("    S:" + property.getKey() + "=" + property.getValue().getString());
                }
                writer.println("}");
            }
            writer.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Error saving " + file, e);
        }
    }

    public boolean hasCategory(String name)
    {
        return categories.containsKey(name);
    }

    public ConfigCategory getCategory(String name)
    {
        if (!categories.containsKey(name))
        {
            categories.put(name, new ConfigCategory());
        }
        return categories.get(name);
    }

    public Property get(String category, String key, String defaultValue)
    {
        ConfigCategory properties = getCategory(category);
        if (!properties.containsKey(key))
        {
            properties.put(key, new Property(defaultValue));
        }
        return properties.get(key);
    }
}
