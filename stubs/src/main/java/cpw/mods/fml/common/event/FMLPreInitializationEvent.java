// Stand-in of the game (Forge 1.7.10): only what the mod and the start use.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
