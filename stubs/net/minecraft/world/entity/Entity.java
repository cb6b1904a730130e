// Stand-in for Minecraft's Entity: a level, a position and the passengers riding it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();
    private final List<Entity> passengers = new ArrayList<>();
    private Level level;
    private double x;
    private double y;
    private double z;

    public Entity(Level level, double x, double y, double z) {
        moveTo(level, x, y, z);
    }

    /** Puts the entity at a place, in that level. */
    public void moveTo(Level level, double x, double y, double z) {
        // The level is switched by plain assignment, unlike Minecraft, where moveTo stays in the
        // current level.
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        // This is always 0 here, while Minecraft returns the entity's stored rotation.
        return 0f;
    }

    public float getXRot() {
        return 0f;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    /** Riders, and riders of riders. */
    public List<Entity> getIndirectPassengers() {
        List<Entity> all = new ArrayList<>();
        for (Entity passenger : passengers) {
            all.add(passenger);
            all.addAll(passenger.getIndirectPassengers());
        }
        return all;
    }
}
