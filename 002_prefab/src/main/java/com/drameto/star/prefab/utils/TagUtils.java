/*
 * Reads and writes a prefab's placement state inside a CompoundTag: block positions as nested
 * compounds with X, Y and Z entries, the size as a three-element int list, and ChangeMode and
 * Rotation through their codecs. Positions written by setPos or setClickPos come back through
 * getPos under the same key, and isPreview tests a block against the stored click position. The
 * codec-backed getters fall back to X_AXIS and NONE when the entry is missing or unreadable, while
 * the setters throw when encoding fails.
 */
package com.drameto.star.prefab.utils;

import com.mojang.serialization.DataResult;
import com.drameto.star.prefab.constants.ChangeMode;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.Rotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TagUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(TagUtils.class);

    /**
     * Public, unlike the other keys, so callers can refer to the click-position entry directly.
     */
    public static final String CLICK_POS = "ClickPos";
    private static final String CENTER_OFFSET = "CenterOffset";
    private static final String CHANGE_MODE = "ChangeMode";
    private static final String SIZE = "Size";


    /**
     * Replaces any earlier entry under the given key with a fresh compound, so getPos with the
     * same key returns the same three coordinates.
     */
    public static void setPos(CompoundTag compoundTag, String tag, BlockPos pos) {
        CompoundTag posTag = new CompoundTag();
        posTag.m_128405_("X", pos.m_123341_());
        posTag.m_128405_("Y", pos.m_123342_());
        posTag.m_128405_("Z", pos.m_123343_());
        compoundTag.m_128365_(tag, posTag);
    }

    public static BlockPos getPos(CompoundTag compoundTag, String tag) {
        CompoundTag posTag = compoundTag.m_128469_(tag);
        return new BlockPos(posTag.m_128451_("X"), posTag.m_128451_("Y"), posTag.m_128451_("Z"));
    }

    public static void setClickPos(CompoundTag compoundTag, BlockPos pos) {
        setPos(compoundTag, CLICK_POS, pos);
    }

    public static BlockPos getClickPos(CompoundTag compoundTag) {
        return getPos(compoundTag, CLICK_POS);
    }

    public static void setCenterOffset(CompoundTag compoundTag, BlockPos pos) {
        setPos(compoundTag, CENTER_OFFSET, pos);
    }

    public static BlockPos getCenterOffset(CompoundTag compoundTag) {
        return getPos(compoundTag, CENTER_OFFSET);
    }

    /**
     * Builds the same X/Y/Z layout as setPos under the click key, so getClickPos and isPreview
     * read values written by either overload.
     */
    public static void setClickPos(CompoundTag compoundTag, int x, int y, int z) {
        CompoundTag clickTag = new CompoundTag();
        clickTag.m_128405_("X", x);
        clickTag.m_128405_("Y", y);
        clickTag.m_128405_("Z", z);
        compoundTag.m_128365_(CLICK_POS, clickTag);
    }

    /**
     * True only when all three coordinates match the stored click position; for example, a block
     * at (4, 64, -2) matches only a stored X=4, Y=64, Z=-2.
     */
    public static boolean isPreview(CompoundTag compoundTag, BlockPos pos) {
        CompoundTag clickTag = compoundTag.m_128469_(CLICK_POS);
        return pos.m_123341_() == clickTag.m_128451_("X") && pos.m_123342_() == clickTag.m_128451_("Y") && pos.m_123343_() == clickTag.m_128451_("Z");
    }

    public static boolean hasPreview(CompoundTag compoundTag) {
        return compoundTag.m_128441_(CLICK_POS);
    }

    public static void setChangeMode(CompoundTag compoundTag, ChangeMode changeMode) {

        DataResult<Tag> dataResult = ChangeMode.CODEC.encodeStart(NbtOps.f_128958_, changeMode);

        // With false, partial results are not accepted: the error is logged and getOrThrow then
        // throws, so a failed encode never writes a mode entry.
        Tag changeModeTag = dataResult.getOrThrow(false, error -> LOGGER.error("保存 ChangeMode 失败: {}", error));

        compoundTag.m_128365_(CHANGE_MODE, changeModeTag);
    }

    public static ChangeMode getChangeMode(CompoundTag compoundTag) {

        // 8 = string tag type
        if (compoundTag.m_128425_(CHANGE_MODE, 8)) {

            Tag tag = compoundTag.m_128423_(CHANGE_MODE);

            DataResult<ChangeMode> dataResult = ChangeMode.CODEC.parse(NbtOps.f_128958_, tag);

            // Logs any decode error and uses X_AXIS when no value can be recovered, so callers
            // always get a mode.
            return dataResult
                    .resultOrPartial(error -> LOGGER.error("从 TAG 里读取 ChangeMode 失败: {}", error))
                    .orElse(ChangeMode.X_AXIS);
        } else {
            return ChangeMode.X_AXIS;
        }

    }

    public static void setSize(CompoundTag compoundTag, Vec3i size) {
        // The order is fixed as X, Y, Z, and getSize reads indices 0, 1 and 2 in that order.
        ListTag listTag = new ListTag();
        listTag.add(IntTag.m_128679_(size.m_123341_()));
        listTag.add(IntTag.m_128679_(size.m_123342_()));
        listTag.add(IntTag.m_128679_(size.m_123343_()));
        compoundTag.m_128365_(SIZE, listTag);
    }

    public static Vec3i getSize(CompoundTag compoundTag) {
        // 3 = int tag type
        ListTag listTag = compoundTag.m_128437_(SIZE, 3);
        return new Vec3i(listTag.m_128763_(0), listTag.m_128763_(1), listTag.m_128763_(2));
    }

    public static void setRotation(CompoundTag tag, Rotation rotation) {
        DataResult<? extends Tag> dataResult = Rotation.f_221983_.encodeStart(
                NbtOps.f_128958_,
                rotation
        );

        Tag rotationTag = dataResult.getOrThrow(false, error -> LOGGER.error("保存 Rotation 失败: {}", error));

        // Stored under a literal key rather than a constant, and getRotation must use the same
        // literal.
        tag.m_128365_("Rotation", rotationTag);
    }

    public static Rotation getRotation(CompoundTag tag) {
        if (tag.m_128425_("Rotation", 8)) {
            Tag stringTag = tag.m_128423_("Rotation");

            DataResult<Rotation> dataResult = Rotation.f_221983_.parse(
                    NbtOps.f_128958_,
                    stringTag
            );

            // Follows the same fallback pattern as getChangeMode: a missing, non-string or
            // unparsable entry yields NONE.
            return dataResult
                    .resultOrPartial(error -> LOGGER.error("从 TAG 里读取 Rotation 失败: {}", error))
                    .orElse(Rotation.NONE);
        } else {
            return Rotation.NONE;
        }
    }

}
