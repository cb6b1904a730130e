// Stand-in for Minecraft's Button: a label, bounds and tooltip; pressing it runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(Component message, int x, int y, int width, int height, Tooltip tooltip, OnPress onPress) {
    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void press() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static final class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Width and height stay 0 here without bounds; Minecraft's builder starts them at 150 and
         * 20.
         */
        private int width;
        private int height;
        private Tooltip tooltip;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder tooltip(Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Button build() {
            return new Button(message, x, y, width, height, tooltip, onPress);
        }
    }
}
