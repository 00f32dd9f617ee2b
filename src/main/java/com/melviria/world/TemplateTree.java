/*
 * A world-generation feature configured with a list of structure template ids: each placement
 * picks one at random, refuses the spot if another tree's logs are close, stamps the template
 * centred on the origin with a random rotation and, on success, dresses the surrounding soil.
 * place() selects and loads the template, grow() performs the spacing check and placement, and
 * groundCover() runs only after a successful placement. Template air is ignored, so existing
 * terrain shows through the template's empty cells.
 */
package com.melviria.world;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Plants a randomly chosen hand-built tree template from the datapack and scatters leaf litter,
 * ferns, moss and flowers on the soil around it.
 */
public record TemplateTree(List<Identifier> templates) implements Feature {

    /**
     * The only config field, templates, is a list of identifiers looked up in the server's
     * structure template manager at placement time.
     */
    public static final MapCodec<TemplateTree> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Identifier.CODEC.listOf().fieldOf("templates").forGetter(TemplateTree::templates)
    ).apply(i, TemplateTree::new));

    @Override
    public MapCodec<TemplateTree> codec() {
        return CODEC;
    }

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // An empty list places nothing; otherwise an index in 0..size-1 is drawn, and an id the
        // manager cannot supply gives an empty Optional, which grow() turns into false.
        return !templates.isEmpty() && grow(level,
                level.getLevel().getServer().getStructureTemplateManager().get(templates.get(random.nextInt(templates.size()))),
                random, origin);
    }

    /** Place a template at origin (ground level), rotated to a random facing about its vertical axis. */
    private static boolean grow(WorldGenLevel level, Optional<StructureTemplate> template, RandomSource random,
                                BlockPos origin) {
        if (template.isEmpty()) {
            return false;
        }
        StructureTemplate structure = template.get();
        Vec3i size = structure.getSize();
        int cx = size.getX() / 2;
        int cz = size.getZ() / 2;
        // Skip spots with logs of another tree inside the ring (radius half the template's
        // half-width, clamped to 3..6), so trunks never fuse into one another.
        int room = Math.max(3, Math.min(6, Math.min(cx, cz) / 2));
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int dx = -room; dx <= room; dx++) {
            for (int dz = -room; dz <= room; dz++) {
                // Only two heights are sampled, 1 and 4 blocks above the origin, and the origin
                // column itself is skipped, so logs directly above the origin never block
                // placement.
                for (int dy = 1; dy <= 4; dy += 3) {
                    if (dx != 0 || dz != 0) {
                        p.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                        if (level.getBlockState(p).is(BlockTags.LOGS)) {
                            return false;
                        }
                    }
                }
            }
        }
        // Rotating about (cx, 0, cz) in template coordinates turns the tree around its own centre
        // column, so it stays over the origin for every facing; the ignore processor keeps the
        // template's air, structure voids and structure blocks from overwriting the world.
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .setRotation(Rotation.getRandom(random))
                .setRotationPivot(new BlockPos(cx, 0, cz))
                .setRandom(random)
                .addProcessor(new BlockIgnoreProcessor(ImmutableList.of(Blocks.AIR, Blocks.STRUCTURE_VOID,
                        Blocks.STRUCTURE_BLOCK)));
        BlockPos pos = origin.offset(-cx, -2, -cz); // centred on origin, sunk 2 blocks into the ground
        // Flag 2 updates clients without neighbour updates; a false result skips the ground cover
        // and is returned to the caller.
        boolean ok = structure.placeInWorld(level, pos, pos, settings, random, 2);
        if (ok) {
            // The cover radius is the half-width clamped to 3..6, unhalved unlike the spacing
            // radius, e.g. cx = 7 gives 6.
            groundCover(level, random, origin, Math.max(3, Math.min(6, Math.min(cx, cz))));
        }
        return ok;
    }

    /**
     * Scatters leaf litter, a rare stone button, ferns, moss carpet and flowers on open grass,
     * podzol or moss around a fresh tree.
     */
    private static void groundCover(WorldGenLevel level, RandomSource random, BlockPos origin, int r) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        // Between 12 and 21 attempts; each picks a column within r of the origin on both axes (a 7
        // by 7 square for r = 3), and an attempt that finds no soil is simply lost.
        int n = 12 + random.nextInt(10);
        for (int i = 0; i < n; i++) {
            int x = origin.getX() + random.nextInt(2 * r + 1) - r;
            int z = origin.getZ() + random.nextInt(2 * r + 1) - r;
            // Scans eight blocks, from 3 above to 4 below the origin, and stops at the first
            // non-air block: soil gets a decoration if the block above it is air, anything else
            // such as leaves or stone ends the column untouched.
            for (int y = origin.getY() + 3; y >= origin.getY() - 4; y--) {
                p.set(x, y, z);
                BlockState ground = level.getBlockState(p);
                if (ground.is(Blocks.GRASS_BLOCK) || ground.is(Blocks.PODZOL) || ground.is(Blocks.MOSS_BLOCK)) {
                    p.move(0, 1, 0);
                    if (level.getBlockState(p).isAir()) {
                        // q is 0..12: 11 and 12 give leaf litter (2 in 13), 10 a button (1 in 13),
                        // and 0..9 choose the plant below.
                        int q = random.nextInt(13);
                        if (q > 10) {
                            level.setBlock(p, Blocks.LEAF_LITTER.defaultBlockState(), 2);
                        } else if (q == 10) {
                            // a stray stone button lying on the ground
                            level.setBlock(p, Blocks.STONE_BUTTON.defaultBlockState()
                                    .setValue(ButtonBlock.FACE, AttachFace.FLOOR), 2);
                        } else {
                            // 0..3 fern, 4..6 moss carpet, 7 dandelion, 8 poppy, 9 lily of the
                            // valley.
                            level.setBlock(p,
                                    (q < 4 ? Blocks.FERN
                                            : q < 7 ? Blocks.MOSS_CARPET
                                            : q < 8 ? Blocks.DANDELION
                                            : q < 9 ? Blocks.POPPY
                                            : Blocks.LILY_OF_THE_VALLEY).defaultBlockState(), 2);
                        }
                    }
                    break;
                }
                if (!ground.isAir()) {
                    break; // blocked before reaching open soil
                }
            }
        }
    }
}
