/*
 * Saves and loads block structures as NBT files in the game directory's schematics folder, which
 * are read back through gzip. Save runs scanAndSaveStructure, reports the outcome to the player
 * and hands out a spawner item carrying the file name and size. loadAndPlaceStructure reads such a
 * file into a StructureTemplate and places it with a rotation. readBlockDataFromNBT and
 * getSizeByNbt read the same files without placing them. Every file access appends .nbt when it is
 * missing and goes through resolveInSchematics, which refuses names that resolve outside that
 * folder.
 */
package com.drameto.star.prefab.utils;

import com.drameto.star.prefab.Prefab;
import com.drameto.star.prefab.item.StructureSpawnerItem;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.zip.GZIPInputStream;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StructureUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructureUtils.class);
    /**
     * Category passed to I18n.get for every chat message Save sends.
     */
    private static final String CATEGORY = "structure";

    /**
     * The size is recomputed inclusively from the two corners, matching what scanAndSaveStructure
     * stores. For example, corners (0,64,0) and (4,60,2) give 5x5x3. A non-server level makes the
     * scan return false, so the player gets the save_failed message.
     */
    public static void Save(Player player, BlockPos pos1, BlockPos pos2, String filename, boolean includeEntities) {
        Level level = player.m_9236_();
        boolean success = StructureUtils.scanAndSaveStructure(level, pos1, pos2, filename, includeEntities);
        if (success) {
            int sizeX = Math.abs(pos2.m_123341_() - pos1.m_123341_()) + 1;
            int sizeY = Math.abs(pos2.m_123342_() - pos1.m_123342_()) + 1;
            int sizeZ = Math.abs(pos2.m_123343_() - pos1.m_123343_()) + 1;
            player.m_5661_(I18n.get(CATEGORY, "save_success", ChatFormatting.GREEN, filename, sizeX, sizeY, sizeZ), true);
            ItemStack spawner = StructureSpawnerItem.create(Prefab.STRUCTURE_SPAWNER.get(), filename, new Vec3i(sizeX, sizeY, sizeZ));
            // The spawner is only given after a successful save; with a full inventory it is dropped.
            if (!player.m_150109_().m_36054_(spawner)) player.m_36176_(spawner, false);
            player.m_5661_(I18n.get(CATEGORY, "spawner_received", ChatFormatting.YELLOW), true);
        } else {
            player.m_5661_(I18n.get(CATEGORY, "save_failed", ChatFormatting.RED), true);
        }
    }

    /**
     * Walks the inclusive box in y, x, z order and keeps only states that pass the state check.
     * Each entry stores its position relative to the min corner plus a numeric state id. Example:
     * with min corner (10,60,-5), the block at (12,61,-5) is stored as X=2, Y=1, Z=0.
     */
    private static ListTag collectBlockData (Level level, BlockPos pos1, BlockPos pos2) {
        ListTag blockList = new ListTag();
        int minX = Math.min(pos1.m_123341_(), pos2.m_123341_());
        int minY = Math.min(pos1.m_123342_(), pos2.m_123342_());
        int minZ = Math.min(pos1.m_123343_(), pos2.m_123343_());
        int maxX = Math.max(pos1.m_123341_(), pos2.m_123341_());
        int maxY = Math.max(pos1.m_123342_(), pos2.m_123342_());
        int maxZ = Math.max(pos1.m_123343_(), pos2.m_123343_());
        // 遍历选区内的所有方块
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60795_()) {
                        CompoundTag blockTag = new CompoundTag();
                        blockTag.m_128405_("X", x - minX);
                        blockTag.m_128405_("Y", y - minY);
                        blockTag.m_128405_("Z", z - minZ);
                        blockTag.m_128405_("State", Block.m_49956_(state));
                        blockList.add(blockTag);
                    }
                }
            }
        }
        return blockList;
    }

    public static final String TAG_ENTITY_LIST = "EntityData";

    /**
     * Both paths are normalised before startsWith, so a name such as ../x.nbt, or an absolute path
     * outside base, is refused with null. Every caller treats that null as failure.
     */
    private static Path resolveInSchematics (Path dir, String fileName) {
        Path base = dir.toAbsolutePath().normalize();
        Path file = base.resolve(fileName).normalize();
        if (!file.startsWith(base)) {
            LOGGER.warn("结构文件路径不在目录内: {}", fileName);
            return null;
        }
        return file;
    }

    /**
     * The corners may come in any order, because min and max are taken per axis. Returns true only
     * after the file has been written; any exception during scanning or writing is logged and
     * yields false.
     */
    public static boolean scanAndSaveStructure (Level level, BlockPos origin, BlockPos end, String fileName, boolean includeEntities) {
        if (level instanceof ServerLevel serverLevel) {
            try {
                BlockPos min = new BlockPos(
                        Math.min(origin.m_123341_(), end.m_123341_()),
                        Math.min(origin.m_123342_(), end.m_123342_()),
                        Math.min(origin.m_123343_(), end.m_123343_())
                );
                BlockPos max = new BlockPos(
                        Math.max(origin.m_123341_(), end.m_123341_()),
                        Math.max(origin.m_123342_(), end.m_123342_()),
                        Math.max(origin.m_123343_(), end.m_123343_())
                );
                Vec3i size = new Vec3i(
                        max.m_123341_() - min.m_123341_() + 1,
                        max.m_123342_() - min.m_123342_() + 1,
                        max.m_123343_() - min.m_123343_() + 1
                );
                LOGGER.info("开始扫描结构: 大小 = {}", size);
                // 创建StructureTemplate并填充数据
                StructureTemplate template = new StructureTemplate();
                template.m_163802_(serverLevel, min, size, includeEntities, Blocks.f_50454_);
                // The template is serialised before the file name is checked, so a rejected name
                // still costs a full scan of the box.
                CompoundTag data = template.m_74618_(new CompoundTag());
                LOGGER.info("是否包含实体{}", includeEntities);
                // 结构文件目录
                Path dir = FMLPaths.GAMEDIR.get().resolve("schematics");
                // 确保文件名有.nbt扩展名
                if (!fileName.endsWith(".nbt")) {
                    // The extension is added before path resolution, so the containment check sees
                    // the final file name.
                    fileName += ".nbt";
                }
                // 使用NIO API处理文件路径
                Path file = resolveInSchematics(dir, fileName);
                if (file == null) {
                    return false;
                }
                // Creating the directory, deleting the old file and writing all share this one
                // IOException handler, so a failed write also logs the directory message and
                // returns false. The delete matters because CREATE alone does not truncate, so
                // without it a shorter new file would leave old bytes at the end.
                try {
                    // 创建目录（如果不存在）
                    Files.createDirectories(dir);
                    // 如果文件已存在，先删除它
                    Files.deleteIfExists(file);
                    // 创建新文件并写入内容
                    try (OutputStream out = Files.newOutputStream(file, StandardOpenOption.CREATE)) {
                        NbtIo.m_128947_(data, out);
                    }
                    LOGGER.info("结构已保存到: {}", file);
                    return true;
                } catch (IOException ioException) {
                    LOGGER.error("无法创建structures目录: {}", dir);
                    return false;
                }
            } catch (Exception e) {
                LOGGER.error("保存结构时出错", e);
                return false;
            }

        } else {
            LOGGER.error("此功能只能在服务端执行");
            return false;
        }
    }

    // 直接读取NBT文件中的blocks列表
    public static ListTag readBlockDataFromNBT (Level level, String fileName) {
        if (level instanceof ServerLevel) {
            LOGGER.error("此功能只能在客户端端执行");
            return null;
        }
        // 确保文件名有.nbt扩展名
        if (!fileName.endsWith(".nbt")) {
            fileName += ".nbt";
        }
        // 使用NIO API处理文件路径
        Path dir = FMLPaths.GAMEDIR.get().resolve("schematics");
        Path file = resolveInSchematics(dir, fileName);
        if (file == null) {
            return null;
        }
        try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file, StandardOpenOption.READ))))) {
            CompoundTag nbt = NbtIo.m_128934_(dis, new NbtAccounter(33554432L));
            if (nbt.m_128425_("blocks", 9) && nbt.m_128425_("palette", 9)) {
                ListTag blocks = nbt.m_128437_("blocks", 10);
                ListTag palette = nbt.m_128437_("palette", 10);
                ListTag blockDataList = new ListTag();
                // 处理每个方块数据
                for (int i = 0; i < blocks.size(); i++) {
                    CompoundTag blockTag = blocks.m_128728_(i);
                    int stateIndex = blockTag.m_128451_("state");
                    // Each block entry points into palette by index; for example, state 2 needs at
                    // least 3 palette entries, otherwise the entry is dropped without a warning.
                    if (stateIndex >= 0 && stateIndex < palette.size()) {
                        CompoundTag stateTag = palette.m_128728_(stateIndex);
                        HolderGetter<Block> blockLookup = level.m_246945_(Registries.f_256747_);
                        BlockState blockState = NbtUtils.m_247651_(blockLookup, stateTag);
                        // 安全地获取位置信息
                        ListTag posListTag = blockTag.m_128437_("pos", 3);
                        // An entry whose pos list does not hold exactly three values is logged and
                        // skipped, and the remaining entries are still processed.
                        if (posListTag.size() != 3) {
                            LOGGER.warn("{}结构文件中 'pos' 标签的 ListTag 尺寸不正确, 预期3个整数, 实际{}个整数", fileName, posListTag.size());
                        } else {
                            int x = posListTag.m_128763_(0);
                            int y = posListTag.m_128763_(1);
                            int z = posListTag.m_128763_(2);
                            CompoundTag data = new CompoundTag();
                            data.m_128405_("X", x);
                            data.m_128405_("Y", y);
                            data.m_128405_("Z", z);
                            data.m_128405_("State", Block.m_49956_(blockState));
                            blockDataList.add(data);
                        }
                    }
                }
                return blockDataList;
            } else {
                LOGGER.warn("结构文件格式不正确: {}", fileName);
                return null;
            }
        } catch (IOException e) {
            LOGGER.error("读取结构文件失败: {}", fileName, e);
            return null;
        }
    }

    /**
     * Reads only the size list. Unlike the other readers, it checks for neither a server nor a
     * client level. Returns null on a rejected path, a file with no size, or a read error, and
     * StructureCache stores that null as its size.
     */
    public static Vec3i getSizeByNbt (String fileName) {
        // 确保文件名有.nbt扩展名
        if (!fileName.endsWith(".nbt")) {
            fileName += ".nbt";
        }
        // 使用NIO API处理文件路径
        Path dir = FMLPaths.GAMEDIR.get().resolve("schematics");
        Path file = resolveInSchematics(dir, fileName);
        if (file == null) {
            return null;
        }
        try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file, StandardOpenOption.READ))))) {
            CompoundTag nbt = NbtIo.m_128934_(dis, new NbtAccounter(33554432L));
            if (nbt.m_128425_("size", 9)) {
                ListTag size = nbt.m_128437_("size", 3);
                return new Vec3i(size.m_128763_(0), size.m_128763_(1), size.m_128763_(2));
            } else {
                LOGGER.warn("结构文件格式不正确: {}", fileName);
                return null;
            }
        } catch (IOException e) {
            LOGGER.error("读取结构文件失败: {}", fileName, e);
            return null;
        }
    }

    /**
     * Works only on a server level. Loads the whole template from the file and places it with the
     * given rotation, passing placePos for both position arguments. Returns false on a rejected
     * path or a read error.
     */
    public static boolean loadAndPlaceStructure (Level level, String fileName, BlockPos placePos, Rotation rotation) {
        if (level instanceof ServerLevel serverLevel) {
            // 确保文件名有.nbt扩展名
            if (!fileName.endsWith(".nbt")) {
                fileName += ".nbt";
            }
            StructureTemplate template = new StructureTemplate();
            // 从结构文件中加载模板
            Path dir = FMLPaths.GAMEDIR.get().resolve("schematics");
            Path file = resolveInSchematics(dir, fileName);
            if (file == null) {
                return false;
            }
            try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file, StandardOpenOption.READ))))) {
                CompoundTag nbt = NbtIo.m_128934_(dis, new NbtAccounter(33554432L));
                template.m_246595_(level.m_246945_(Registries.f_256747_), nbt);
                StructurePlaceSettings settings = new StructurePlaceSettings();
                settings.m_74379_(rotation);
                // 放置结构
                template.m_230328_(serverLevel, placePos, placePos,
                        settings, serverLevel.m_213780_(), 2);
                LOGGER.info("结构已加载并放置: {} at {}", fileName, placePos);
                return true;
            } catch (IOException e) {
                LOGGER.warn("结构加载失败", e);
                return false;
            }
        } else {
            LOGGER.error("此功能只能在服务端执行");
            return false;
        }
    }
}
