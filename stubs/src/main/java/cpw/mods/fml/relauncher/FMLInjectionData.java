// Stand-in of the game (Forge 1.7.10): only what the mod and the start use.
package cpw.mods.fml.relauncher;

public class FMLInjectionData {
    /** [6] is the game directory, a File, set by the start. */
    private static final Object[] data = new Object[7];

    public static Object[] data() {
        return data;
    }
}
