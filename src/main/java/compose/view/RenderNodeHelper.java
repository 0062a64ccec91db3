/*
 * Static wrappers for android.graphics.RenderNode calls, so callers reach these platform methods
 * through plain static calls. Each method takes the node first and forwards to one setter, and
 * several fix the value passed.
 */
package compose.view;

import android.graphics.Outline;
import android.graphics.RenderNode;

/**
 * Static helpers for render node calls.
 */
public abstract class RenderNodeHelper {
  public static RenderNode createRenderNode() {
    // Every node gets the same name, "Compose", which RenderNode uses only as a debugging label.
    RenderNode renderNode = new RenderNode("Compose");
    return renderNode;
  }

  public static void resetTranslationY(RenderNode $this) {
    $this.setTranslationY(0.0F);
  }

  public static void setElevation(RenderNode $this, float elevation) {
    $this.setElevation(elevation);
  }

  /**
   * Moves top and bottom by count pixels; for example, 10 on a node spanning 0..100 gives 10..110.
   */
  public static void offsetTopAndBottom(RenderNode $this, int count) {
    $this.offsetTopAndBottom(count);
  }

  public static void setOutline(RenderNode $this, Outline outline) {
    $this.setOutline(outline);
  }

  public static void setClipToOutline(RenderNode $this, boolean it) {
    $this.setClipToOutline(it);
  }

  public static void enableCompositingLayer(RenderNode $this) {
    // A null Paint means no extra paint is applied when the layer is composited.
    $this.setUseCompositingLayer(true, null);
  }

  public static void setPivotY(RenderNode $this, float v) {
    $this.setPivotY(v);
  }

  public static void resetRotationY(RenderNode $this) {
    $this.setRotationY(0.0F);
  }

  public static void enableOverlappingRendering(RenderNode $this) {
    $this.setHasOverlappingRendering(true);
  }

  public static void disableCompositingLayer(RenderNode $this) {
    // Turns the forced layer off again, undoing enableCompositingLayer.
    $this.setUseCompositingLayer(false, null);
  }

  public static void disableOverlappingRendering(RenderNode $this) {
    $this.setHasOverlappingRendering(false);
  }

  public static void resetRotationZ(RenderNode $this) {
    $this.setRotationZ(0.0F);
  }
}
