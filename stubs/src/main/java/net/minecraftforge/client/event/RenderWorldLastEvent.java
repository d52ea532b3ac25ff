// Stand-in of the game (Forge 1.7.10): only what the mod and the start use.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
}
