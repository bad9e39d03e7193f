// Stand-in for the game (FML 1.6.4): the server start; keeps the commands registered on it by name, as the server's command manager does.
package cpw.mods.fml.common.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;

public class FMLServerStartingEvent
{
    public final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    public void registerServerCommand(ICommand command)
    {
        commands.put(command.func_71517_b(), command);
    }
}
