// Stand-in for Minecraft's BlockState: the three blocks of the plain generator.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(boolean solid, boolean liquid) {
    public static final BlockState AIR = new BlockState(false, false);
    public static final BlockState STONE = new BlockState(true, false);
    public static final BlockState WATER = new BlockState(false, true);

    /**
     * Ignores level, position and face; Minecraft tests the block's shape on that face.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) {
        return solid;
    }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return new VoxelShape(!solid);
    }
}
