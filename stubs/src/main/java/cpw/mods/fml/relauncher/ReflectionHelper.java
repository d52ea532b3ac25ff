// Stand-in of the game (Forge 1.7.10): only what the mod and the start use.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
    public static Field findField(Class<?> clazz, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        throw new RuntimeException("Unable to find field " + String.join("/", fieldNames) + " in " + clazz.getName());
    }
}
