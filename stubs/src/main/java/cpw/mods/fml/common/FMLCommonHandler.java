// Stand-in of the game (Forge 1.7.10): only what the mod and the start use.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    /** The side the start runs as. */
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    public Side getEffectiveSide() {
        return side == Side.SERVER || Thread.currentThread().getName().equals("Server thread") ? Side.SERVER : Side.CLIENT;
    }
}
