// Plain stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
  public static final Holder.Reference<SoundEvent> f_12216_ = new Holder.Reference<>(new SoundEvent(new ResourceLocation("minecraft", "block.note_block.pling")));
}
