/*
 * Defines a thin switch block that, when used on the server, flips its own on/off flag and sets
 * every LightBlock in a cube around it to full brightness or to dark. Its LEVEL property only
 * records on or off (0 or 1), while the value written to the lights is 15 or 0. FACING is set
 * opposite to the placement face and picks which 3-pixel slab forms the block's shape.
 */
package com.drameto.star.prefab.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class ControllerBlock extends Block {


    // 属性
    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, 1);
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    // 范围
    private static final int RANGE = 10;

    /**
     * 维护每一个面对应的碰撞箱形状。
     */
    private static final Map<Direction, VoxelShape> SHAPES = Map.of(
            Direction.NORTH, Block.m_49796_(0, 0, 0, 16, 16, 3),
            Direction.SOUTH, Block.m_49796_(0, 0, 13, 16, 16, 16),
            Direction.EAST, Block.m_49796_(13, 0, 0, 16, 16, 16),
            Direction.WEST, Block.m_49796_(0, 0, 0, 3, 16, 16),
            Direction.UP, Block.m_49796_(0, 13, 0, 16, 16, 16),
            Direction.DOWN, Block.m_49796_(0, 0, 0, 16, 3, 16)
    );


    // 构造函数
    public ControllerBlock(BlockBehaviour.Properties props) {
        // New states start off (LEVEL 0) and facing north until placement picks a facing.
        super(props);
        // 默认状态
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LEVEL, 0)
                .m_61124_(FACING, Direction.NORTH)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL, FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // LEVEL is reset to 0 so a freshly placed controller always starts off, whatever the
        // nearby lights are showing.
        return this.m_49966_()
                .m_61124_(FACING, context.m_43719_().m_122424_()) // 反转放置时的朝向
                .m_61124_(LEVEL, 0);
    }

    // 碰撞箱
    @Override
    @NotNull
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only FACING affects the shape; LEVEL does not change it.
        return SHAPES.get(state.m_61143_(FACING));
    }

    // 交互事件
    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The client returns early without changing anything, so the toggle and the light updates
        // run only on the server, and flag 3 sends the changes out to clients.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // 切换LEVEL状态（0/1），范围内灯光等级开启时为15，关闭时为0
        boolean isOpen = state.m_61143_(LEVEL) > 0;
        // newLevel comes from the state before the write; for example, a controller at LEVEL 0
        // gives isOpen false, so it becomes 1 and the lights get 15, and the next use sets it to 0
        // and the lights to 0.
        int newLevel = isOpen ? 0 : 15;
        level.m_7731_(pos, state.m_61124_(LEVEL, isOpen ? 0 : 1), 3);

        // 范围内各方块设置
        BlockPos.m_121990_(
                        pos.m_7918_(-RANGE, -RANGE, -RANGE),
                        pos.m_7918_(RANGE, RANGE, RANGE)
                )
                .forEach(target -> {
                    // Lights are set to an absolute value rather than toggled, so lights changed
                    // in some other way end up matching the controller; blocks that are not
                    // LightBlock are left alone.
                    BlockState t = level.m_8055_(target);
                    if (t.m_60734_() instanceof LightBlock) {
                        level.m_7731_(target, t.m_61124_(LightBlock.LEVEL, newLevel), 3);
                    }
                });

        return InteractionResult.CONSUME;
    }
}
