// Plain stand-in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;
import org.joml.Matrix4f;

public class RenderLevelStageEvent extends Event {
  private final Stage stage;
  private final PoseStack poseStack;
  private final Matrix4f projection;
  public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Matrix4f projection) { this.stage = stage; this.poseStack = poseStack; this.projection = projection; }
  public Stage getStage() { return stage; }
  public PoseStack getPoseStack() { return poseStack; }
  public Matrix4f getProjectionMatrix() { return projection; }
  public enum Stage { AFTER_PARTICLES }
}
