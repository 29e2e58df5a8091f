/*
 * On the server, lists the structure files in the game folder's schematics directory as sorted
 * names and opens the browser UI with them. On the client it returns at once.
 */
package com.drameto.star.prefab.item;

import com.drameto.star.prefab.gui.GuiUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.NotNull;

/**
 * 结构浏览器：列出 schematics 目录下保存的结构
 */
public class StructureBrowserItem extends Item {

    public StructureBrowserItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Everything below runs only past this check, and that is what lets the cast to
        // ServerPlayer hold.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19098_(stack);
        }
        List<String> names = List.of();// 目录不存在时为空
        // Any IOException from listing, not only a missing folder, leaves the empty list, and the
        // browser still opens.
        try (Stream<Path> files = Files.list(FMLPaths.GAMEDIR.get().resolve("schematics"))) {
            // Names come from the top level only and are matched case-sensitively: hut.nbt becomes
            // hut, hut.NBT is skipped, and Zed sorts before ell in String order.
            names = files.map(file -> file.getFileName().toString())
                    .filter(name -> name.endsWith(".nbt"))
                    .map(name -> name.substring(0, name.length() - 4))
                    .sorted()
                    .toList();
        } catch (IOException ignored) {
        }
        GuiUtils.openStructureBrowserUI((ServerPlayer) player, names);
        return InteractionResultHolder.m_19090_(stack);
    }
}
