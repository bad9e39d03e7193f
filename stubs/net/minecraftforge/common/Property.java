// Stand-in for the game (Forge 1.6.4): a string value of a config file.
package net.minecraftforge.common;

public class Property
{
    private String value;

    public Property(String value)
    {
        this.value = value;
    }

    public String getString()
    {
        return value;
    }

    public void set(String value)
    {
        this.value = value;
    }
}
