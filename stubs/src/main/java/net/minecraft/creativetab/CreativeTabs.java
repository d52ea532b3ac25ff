// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    private final String field_78034_o;

    public CreativeTabs(String label) {
        this.field_78034_o = label;
    }

    public abstract Item func_78016_d();

    public String func_78013_b() {
        return field_78034_o;
    }
}
