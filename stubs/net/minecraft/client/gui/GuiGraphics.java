// Stand-in for Minecraft's GuiGraphics: records what is drawn, where, with what decoration text and alpha.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Drawn(ItemStack stack, int x, int y, String decoration, float alpha) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private float alpha = 1f;

    public void setColor(float red, float green, float blue, float alpha) {
        this.alpha = alpha;
    }

    public float alpha() {
        return alpha;
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add(new Drawn(stack, x, y, null, alpha));
    }

    /**
     * Null text records nothing here; Minecraft still draws a count above one and any durability
     * bar.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y, String text) {
        if (text != null) {
            drawn.add(new Drawn(stack, x, y, text, alpha));
        }
    }
}
