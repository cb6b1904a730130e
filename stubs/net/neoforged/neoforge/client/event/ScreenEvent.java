// Stand-in for NeoForge's ScreenEvent; Init.Post is posted on the game bus once a screen is set up, and collects
// the widgets added to it.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public final class ScreenEvent {
    private ScreenEvent() {
    }

    public static final class Init {
        private Init() {
        }

        public static class Post extends Event {
            private final Screen screen;
            private final List<Button> listeners = new ArrayList<>();

            public Post(Screen screen) {
                this.screen = screen;
            }

            public Screen getScreen() {
                return screen;
            }

            /**
             * Only records the button here; NeoForge's adds the widget to the screen.
             */
            public void addListener(Button listener) {
                listeners.add(listener);
            }

            public List<Button> getListeners() {
                return listeners;
            }
        }
    }
}
