// Stand-in for Minecraft's BlockStateProperties (net.minecraft.world.level.block.state.properties): shared block state properties.
package net.minecraft.world.level.block.state.properties;

/**
 * Defines just five of Minecraft's shared properties.
 */
public class BlockStateProperties {
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final BooleanProperty f_61366_ = UP;
    public static final BooleanProperty f_61368_ = NORTH;
    public static final BooleanProperty f_61369_ = EAST;
    public static final BooleanProperty f_61370_ = SOUTH;
    public static final BooleanProperty f_61371_ = WEST;
}
