// Stand-in for NeoForge's ScreenEvent; Init.Post is posted on the game bus once a screen is set up, and collects
// the widgets added to it.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class Init extends ScreenEvent {
        protected Init(Screen screen) {
            super(screen);
        }

        public static class Post extends Init {
            private final List<Button> listeners = new ArrayList<>();

            public Post(Screen screen) {
                super(screen);
            }

            public void addListener(Button listener) {
                listeners.add(listener);
            }

            public List<Button> getListeners() {
                return listeners;
            }
        }
    }
}
