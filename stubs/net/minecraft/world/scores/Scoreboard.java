// Stand-in for Minecraft's Scoreboard: objectives and each holder's score in them.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<List<Object>, Score> scores = new HashMap<>();

    public Objective addObjective(String name, ObjectiveCriteria criteria) {
        Objective objective = new Objective(criteria);
        // A repeated name replaces the objective here, while Minecraft's Scoreboard throws.
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Score getOrCreatePlayerScore(Entity holder, Objective objective) {
        return scores.computeIfAbsent(List.of(holder.getUUID(), objective), key -> new Score());
    }
}
