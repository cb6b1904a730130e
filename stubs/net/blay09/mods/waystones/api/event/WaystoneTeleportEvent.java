// Stand-in for the Waystones mod's teleport events, fired through Balm: Pre before paying and moving (cancellable,
// its requirement replaceable), Complete after, with a result per entity.
package net.blay09.mods.waystones.api.event;

import java.util.List;
import java.util.Optional;

import net.blay09.mods.waystones.api.EntityTeleportResult;
import net.blay09.mods.waystones.api.WaystoneTeleportContext;
import net.blay09.mods.waystones.api.requirement.WarpRequirement;

public abstract class WaystoneTeleportEvent {
    private final WaystoneTeleportContext context;

    protected WaystoneTeleportEvent(WaystoneTeleportContext context) {
        this.context = context;
    }

    public WaystoneTeleportContext getContext() {
        return context;
    }

    public static class Pre extends WaystoneTeleportEvent {
        private WarpRequirement requirements;
        private boolean canceled;

        public Pre(WaystoneTeleportContext context, WarpRequirement requirements) {
            super(context);
            this.requirements = requirements;
        }

        public WarpRequirement getRequirements() {
            return requirements;
        }

        public void setRequirements(WarpRequirement requirements) {
            this.requirements = requirements;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }

    public static class Complete extends WaystoneTeleportEvent {
        private final List<EntityTeleportResult> results;

        public Complete(WaystoneTeleportContext context, List<EntityTeleportResult> results) {
            super(context);
            this.results = results;
        }

        public List<EntityTeleportResult> getResults() {
            return results;
        }

        /** The result of the context's own entity. */
        public Optional<EntityTeleportResult> getPrimaryResult() {
            return results.stream().filter(result -> result.entity() == getContext().getEntity()).findFirst();
        }
    }
}
