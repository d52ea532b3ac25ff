// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.item;

public final class ItemStack {
    private final Item field_151002_e;

    public ItemStack(Item item) {
        this.field_151002_e = item;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }
}
