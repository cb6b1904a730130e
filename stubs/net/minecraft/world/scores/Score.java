// Stand-in for Minecraft's score access: one holder's score in one objective.
package net.minecraft.world.scores;

public class Score {
    private int value;

    public int get() {
        return value;
    }

    public void add(int amount) {
        value += amount;
    }
}
