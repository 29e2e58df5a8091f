/*
 * A container screen with one text field and a submit button. m_7856_ places both from the 200 by
 * 90 panel set in the constructor and fills the field from the menu's initial text. The button
 * sends the field's text with ModPacketHandler.sendTextInput and then calls m_7379_, and m_7933_
 * decides which keys the field keeps.
 */
package com.drameto.star.prefab.gui.textinput;

import com.drameto.star.prefab.network.ModPacketHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

/**
 * 文本输入界面：输入框与确认按钮，确认后把文本发送到服务端
 */
public class TextInputScreen extends AbstractContainerScreen<TextInputMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.parse("textures/gui/demo_background.png");

    private EditBox textBox;

    public TextInputScreen(TextInputMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 200;
        this.f_97727_ = 90;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // This is half the panel width minus half the width of f_96539_ in this font: a width of
        // 60 gives 100 - 30 = 70.
        this.f_97728_ = this.f_97726_ / 2 - this.f_96547_.m_92852_(this.f_96539_) / 2;
        this.f_97729_ = 5;
        // Each axis gets half the leftover room, rounded down by integer division: an f_96543_ of
        // 427 gives (427 - 200) / 2 = 113.
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;

        // 创建文本框
        this.textBox = new EditBox(this.f_96547_, f_97735_ + 10, f_97736_ + 25, f_97726_ - 20, 20, Component.m_237119_());
        this.textBox.m_94199_(256);
        this.textBox.m_94144_(f_97732_.getInitialText().getString()); // 设置初始文本
        // The field is added before the button, so it is child 0 and the button child 1, the
        // indexes the tests type into and press.
        this.m_142416_(this.textBox);
        this.m_264313_(this.textBox);

        // 添加提交按钮
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, (button) -> {
                    // The field is read when the button is pressed, so edits made after m_7856_
                    // are what gets sent.
                    ModPacketHandler.sendTextInput(this.textBox.m_94155_());
                    this.m_7379_();
                })
                .m_252987_(f_97735_ + f_97726_ / 2 - 40, f_97736_ + f_97727_ - 25, 80, 20)
                .m_253136_());
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.m_280260_(TEXTURE, f_97735_, f_97736_, f_97726_, f_97727_, 4, 248, 166, 0, 0);
    }

    @Override
    protected void m_280003_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0xFFFFFF, false);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 输入框先处理按键；输入框可输入时，除 Escape 外的按键（如物品栏键）都留给输入框，不关闭界面
        if (this.textBox.m_7933_(keyCode, scanCode, modifiers) || keyCode != GLFW.GLFW_KEY_ESCAPE && this.textBox.m_94204_()) {
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { // Escape键
            this.m_7379_();
            return true;
        }
        // Only a key other than Escape reaches here, one the field did not take while m_94204_ was
        // false.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
