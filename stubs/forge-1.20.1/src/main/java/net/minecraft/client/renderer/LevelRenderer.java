// Plain stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class LevelRenderer {
  /** The camera of the world frame being drawn; null while drawing the GUI. */
  private static Vec3 camera;
  public static void renderFrame() {
    Minecraft mc = Minecraft.m_91087_();
    camera = mc.f_91063_.m_109153_().m_90583_();
    // Only this stage is posted, with identity matrices.
    MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), new Matrix4f()));
    mc.m_91269_().m_110104_().endBatch();
    camera = null;
  }
  /**
   * Prints the box corners instead of adding line vertices; the consumer and colour are ignored,
   * unlike Mojang's.
   */
  public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
    Matrix4f m = poseStack.m_85850_().m_252922_();
    Vector3f p = m.transformPosition((float) box.f_82288_, (float) box.f_82289_, (float) box.f_82290_, new Vector3f());
    Vector3f q = m.transformPosition((float) box.f_82291_, (float) box.f_82292_, (float) box.f_82293_, new Vector3f());
    System.out.println("line box " + at(p.min(q, new Vector3f())) + " .. " + at(p.max(q)));
  }
  /** A drawn point: world coordinates in a world frame, else GUI x,y. */
  public static String at(Vector3f p) {
    if (camera == null) return Math.round(p.x) + "," + Math.round(p.y);
    return num(p.x + camera.f_82479_) + " " + num(p.y + camera.f_82480_) + " " + num(p.z + camera.f_82481_);
  }
  private static String num(double d) {
    double r = Math.round(d * 100) / 100.0 + 0.0;
    return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
  }
}
