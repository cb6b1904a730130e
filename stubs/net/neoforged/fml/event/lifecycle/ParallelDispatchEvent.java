// Stand-in for NeoForge's ParallelDispatchEvent: a setup event whose queued work the loader runs after posting it.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing here; NeoForge's returns a CompletableFuture.
     */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    public void runQueuedWork() {
        work.forEach(Runnable::run);
    }
}
