/*
 * Static helpers that each forward one property change to an android.graphics.RenderNode, plus one
 * that turns off force dark on a View. Each makes exactly one platform call. RenderNode and
 * setForceDarkAllowed exist from API level 29, so these helpers need that level at runtime.
 */
package view.rendernode;

import android.graphics.RenderNode;
import android.view.View;

public abstract class RenderNodeUtils {
    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void applyCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    public static void applyClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void applyOffsetLeftRight(RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }

    public static void applyPivotX(RenderNode node, float pivot) {
        node.setPivotX(pivot);
    }

    public static void applyScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void applySpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void disableForceDark(View forceDarkView) {
        forceDarkView.setForceDarkAllowed(false);
    }

    /**
     * Returns RenderNode's own result, which is true only when the stored value actually changed.
     */
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Takes no value and always writes zero; resetTranslationX below does the same for horizontal
     * translation.
     */
    public static void resetRotationX(RenderNode node) {
        node.setRotationX(0.0f);
    }

    public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0f);
    }
}
