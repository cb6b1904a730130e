// Stand-in for Balm, the Waystones mod's library: hands out its event system.
package net.blay09.mods.balm.api;

import net.blay09.mods.balm.api.event.BalmEvents;

public final class Balm {
    private static final BalmEvents EVENTS = new BalmEvents();

    private Balm() {
    }

    public static BalmEvents getEvents() {
        return EVENTS;
    }
}
