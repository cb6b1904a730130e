// Stand-in for Minecraft's scoreboard Objective.
package net.minecraft.world.scores;

public class Objective {
    private final ObjectiveCriteria criteria;

    Objective(ObjectiveCriteria criteria) {
        this.criteria = criteria;
    }

    public ObjectiveCriteria getCriteria() {
        return criteria;
    }
}
