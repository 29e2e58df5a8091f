/*
 * On the client, turns mouse-wheel movement while Left Alt is held into edits of the structure
 * spawner's placement. Depending on the change mode stored on the held item, each wheel step moves
 * the anchor one block along the player's horizontal facing, moves it up or down one block, or
 * turns the rotation a quarter turn. Position and rotation are read from the item's tag, changed
 * in local variables and sent with ModPacketHandler.sendSyncItemNbt; this handler never writes the
 * tag itself. Scrolling without Alt, with a screen open or without a stored click position is left
 * to normal handling.
 */
package com.drameto.star.prefab.event;

import com.mojang.blaze3d.platform.InputConstants;
import com.drameto.star.prefab.Prefab;
import com.drameto.star.prefab.item.StructureSpawnerItem;
import com.drameto.star.prefab.network.ModPacketHandler;
import com.drameto.star.prefab.utils.TagUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = Prefab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class ClientInputHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientInputHandler.class);

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Skipping when a screen is open keeps wheel use inside a GUI from moving the structure.
        if (player == null || mc.f_91080_ != null) return;


        ItemStack heldItem = player.m_21205_();
        if (!(heldItem.m_41720_() instanceof StructureSpawnerItem)) {
            return;
        }

        CompoundTag tag = heldItem.m_41783_();
        // ClickPos is the anchor being moved; without it there is no position to edit.
        if (tag == null || !tag.m_128441_("ClickPos")) return;

        BlockPos pos = TagUtils.getClickPos(tag);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Rotation rotation = TagUtils.getRotation(tag);

        // The Alt key is polled straight from the window on each scroll event; the event is
        // cancelled only in this branch, so plain scrolling still changes the hotbar slot.
        if (InputConstants.m_84830_(mc.m_91268_().m_85439_(), GLFW.GLFW_KEY_LEFT_ALT)) {
            event.setCanceled(true);

            double scrollDelta = event.getScrollDelta();
            switch (TagUtils.getChangeMode(tag)) {
                // X_AXIS moves along the horizontal direction derived from the player's m_146908_
                // value; for example, facing NORTH, scrolling up decreases z by 1 and scrolling
                // down increases it by 1.
                case X_AXIS:
                    if (scrollDelta > 0) {
                        switch (Direction.m_122364_(player.m_146908_())) {
                            case EAST:
                                x++;
                                break;
                            case WEST:
                                x--;
                                break;
                            case NORTH:
                                z--;
                                break;
                            case SOUTH:
                                z++;
                                break;
                            default:
                                break;
                        }
                    } else if (scrollDelta < 0) {
                        switch (Direction.m_122364_(player.m_146908_())) {
                            case EAST:
                                x--;
                                break;
                            case WEST:
                                x++;
                                break;
                            case NORTH:
                                z++;
                                break;
                            case SOUTH:
                                z--;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                // Y ignores facing, and only the sign of the delta counts, so one wheel step moves
                // exactly one block whatever its size.
                case Y_AXIS:
                    if (scrollDelta > 0) {
                        y++;
                    } else if (scrollDelta < 0) {
                        y--;
                    }
                    break;
                // Scrolling up steps counterclockwise; for example, CLOCKWISE_180 becomes
                // CLOCKWISE_90, and four steps return to the starting rotation.
                case ROTATION:
                    if (scrollDelta > 0) {
                        // 逆时针旋转
                        switch (rotation) {
                            case NONE:
                                rotation = Rotation.COUNTERCLOCKWISE_90;
                                break;
                            case CLOCKWISE_90:
                                rotation = Rotation.NONE;
                                break;
                            case CLOCKWISE_180:
                                rotation = Rotation.CLOCKWISE_90;
                                break;
                            case COUNTERCLOCKWISE_90:
                                rotation = Rotation.CLOCKWISE_180;
                                break;
                            default:
                                break;
                        }
                    } else {
                        // 顺时针旋转
                        switch (rotation) {
                            case NONE:
                                rotation = Rotation.CLOCKWISE_90;
                                break;
                            case CLOCKWISE_90:
                                rotation = Rotation.CLOCKWISE_180;
                                break;
                            case CLOCKWISE_180:
                                rotation = Rotation.COUNTERCLOCKWISE_90;
                                break;
                            case COUNTERCLOCKWISE_90:
                                rotation = Rotation.NONE;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
            // Every mode sends the full x, y, z and rotation, so the values a mode did not touch
            // go out exactly as they were read.
            ModPacketHandler.sendSyncItemNbt(x, y, z, rotation);
        }
    }
}
