/*
 * Describes the two furnace sizes. Each size carries a heat output figure and three model
 * locations picked by heat level, and computes the world positions its structure occupies from the
 * controller position and facing. LARGE fills a 3x3 footprint two blocks high, centred one block
 * behind the controller, while SMALL is the controller plus the block above it.
 */
package com.zalralor.createfurnace.block;

import com.zalralor.createfurnace.CreateFurnace;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public enum FurnaceType {
    LARGE(0.8f, "block/create_3x3_furnace", "block/create_3x3_furnace_working", "block/create_3x3_furnace_superheated"),
    SMALL(0.5f, "block/create_1x1_furnace", "block/create_1x1_furnace_working", "block/create_1x1_furnace_superheated");

    private final float heatOutput;
    private final ResourceLocation idleModel;
    private final ResourceLocation burningModel;
    private final ResourceLocation superheatedModel;

    FurnaceType(float heatOutput, String idleModel, String burningModel, String superheatedModel) {
        this.heatOutput = heatOutput;
        this.idleModel = CreateFurnace.id(idleModel);
        this.burningModel = CreateFurnace.id(burningModel);
        this.superheatedModel = CreateFurnace.id(superheatedModel);
    }

    public float heatOutput() {
        return heatOutput;
    }

    public ResourceLocation model(CreateFurnaceHeatLevel heatLevel) {
        return switch (heatLevel) {
            case HEATED -> this.burningModel;
            case SUPERHEATED -> this.superheatedModel;
            case NONE -> this.idleModel;
        };
    }

    /**
     * For LARGE the centre sits one block behind the front face; e.g. controller (0,64,0) facing
     * NORTH gives origin (0,64,1), so the controller is the front-middle block of the bottom
     * layer.
     */
    public BlockPos modelOrigin(BlockPos controllerPos, Direction facing) {
        return this == LARGE ? controllerPos.relative(facing.getOpposite()) : controllerPos;
    }

    public List<BlockPos> positions(BlockPos controllerPos, Direction facing) {
        if (this == SMALL) {
            return List.of(controllerPos, controllerPos.above());
        }

        List<BlockPos> positions = new ArrayList<>(18);
        BlockPos center = modelOrigin(controllerPos, facing);
        Direction right = facing.getClockWise();

        // Emits 18 positions layer by layer, then depth, then side; with the example above x spans
        // -1..1, z spans 0..2 and y spans 64..65.
        for (int y = 0; y < 2; y++) {
            for (int depth = -1; depth <= 1; depth++) {
                for (int side = -1; side <= 1; side++) {
                    positions.add(center.relative(facing, depth).relative(right, side).above(y));
                }
            }
        }

        return positions;
    }

    /**
     * Returns the blocks resting directly on the structure's roof, two above the controller layer:
     * one for SMALL, nine for LARGE.
     */
    public List<BlockPos> topContactPositions(BlockPos controllerPos, Direction facing) {
        if (this == SMALL) {
            return List.of(controllerPos.above(2));
        }

        List<BlockPos> positions = new ArrayList<>(9);
        BlockPos center = modelOrigin(controllerPos, facing);
        Direction right = facing.getClockWise();

        for (int depth = -1; depth <= 1; depth++) {
            for (int side = -1; side <= 1; side++) {
                positions.add(center.relative(facing, depth).relative(right, side).above(2));
            }
        }

        return positions;
    }
}
