/*
 * Positions an ImageView's drawable for a zoom level and shows it through the view's image matrix.
 * updateAniloupe and animateScale recompute imageBounds from the drawable's size, the viewport and
 * scale, then correctOffsets pulls the bounds back over the viewport; unrefStuff turns the bounds
 * into a matrix and notifies the listener. Every recompute copies imageBounds into currentRect, so
 * a drag edits currentRect until updateBounds copies it back.
 */
package moe.galraria.aluminium.ui.common

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * Zoom and pan of the image in an ImageView. The image is drawn into imageBounds (view
 * coordinates): at scale 1 it fits the viewport, larger scales enlarge it around its centre. The
 * animators change scale or move the bounds, then call unrefStuff to show the result.
 */
class Aniloupe(imageView: ImageView) {
    /**
     * Called from unrefStuff after the matrix is applied; not called once the view has been
     * collected.
     */
    fun interface ViewTranslateListener {
        fun onViewTranslate(view: ImageView)
    }

    /** Weak, so a loupe kept by an animator does not keep the view alive. */
    val imageViewRef = WeakReference(imageView)

    /** Told every time the image moved. */
    var viewTranslateListener: ViewTranslateListener? = null

    /** The visible area, in view coordinates. */
    val viewport = RectF()

    /** Where the image is drawn, in view coordinates. */
    val imageBounds = RectF()

    /** The bounds a drag has moved the image to; updateBounds makes them the drawn ones. */
    val currentRect = RectF()

    /** 1 fits the image into the viewport. */
    var scale = 1f

    /**
     * Takes a new viewport, for example after a layout, and shows the image in it.
     */
    fun updateAniloupe(viewport: RectF) {
        this.viewport.set(viewport)
        calculateStuff()
        correctOffsets(reset = imageBounds.isEmpty)
        unrefStuff()
    }

    /**
     * Sizes imageBounds to the fitted image times scale, keeping the current centre (the
     * viewport's centre when nothing is laid out yet).
     */
    fun calculateStuff() {
        val drawable = imageViewRef.get()?.drawable ?: return
        val width = drawable.intrinsicWidth.toFloat()
        val height = drawable.intrinsicHeight.toFloat()
        // Drawables without an intrinsic size report -1, and an empty viewport has nothing to fit
        // into; either way the previous bounds stay as they were.
        if (width <= 0f || height <= 0f || viewport.isEmpty) return
        // The smaller ratio makes both sides fit: a 200 x 100 drawable in a 400 x 400 viewport
        // gives min(2, 4) = 2, so 400 x 200 at scale 1 and 800 x 400 at scale 2.
        val fit = min(viewport.width() / width, viewport.height() / height)
        val scaledWidth = width * fit * scale
        val scaledHeight = height * fit * scale
        // Growing around the current centre keeps a panned image in place while zooming.
        val centerX = if (imageBounds.isEmpty) viewport.centerX() else imageBounds.centerX()
        val centerY = if (imageBounds.isEmpty) viewport.centerY() else imageBounds.centerY()
        imageBounds.set(
            centerX - scaledWidth / 2, centerY - scaledHeight / 2,
            centerX + scaledWidth / 2, centerY + scaledHeight / 2,
        )
        currentRect.set(imageBounds)
    }

    /**
     * Keeps the image on screen: along an axis where it is smaller than the viewport it is
     * centred, otherwise no gap may open at either edge. reset centres it on both axes.
     */
    fun correctOffsets(reset: Boolean) {
        var dx = 0f
        var dy = 0f
        // With a viewport 0 to 400 wide, an 800-wide image whose left edge is at 50 moves by -50
        // to close the gap; a 300-wide image is centred at 200.
        if (reset || imageBounds.width() <= viewport.width()) {
            dx = viewport.centerX() - imageBounds.centerX()
        } else if (imageBounds.left > viewport.left) {
            dx = viewport.left - imageBounds.left
        } else if (imageBounds.right < viewport.right) {
            dx = viewport.right - imageBounds.right
        }
        if (reset || imageBounds.height() <= viewport.height()) {
            dy = viewport.centerY() - imageBounds.centerY()
        } else if (imageBounds.top > viewport.top) {
            dy = viewport.top - imageBounds.top
        } else if (imageBounds.bottom < viewport.bottom) {
            dy = viewport.bottom - imageBounds.bottom
        }
        imageBounds.offset(dx, dy)
        currentRect.set(imageBounds)
    }

    /**
     * One frame of a zoom from startScale to endScale at fraction of the animation.
     */
    fun animateScale(fraction: Float, startScale: Float, endScale: Float) {
        // Only the bounds change here; nothing is shown until unrefStuff runs. Fraction 0.25 from
        // 1 to 3 gives scale 1.5.
        scale = lerp(fraction, startScale, endScale)
        calculateStuff()
        correctOffsets(reset = false)
    }

    /**
     * The matrix that draws the image into imageBounds.
     */
    fun currentTransform(): Matrix {
        val matrix = Matrix()
        val drawable = imageViewRef.get()?.drawable ?: return matrix
        // Width and height were scaled by the same factor, so FILL keeps the drawable's aspect
        // ratio.
        matrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            imageBounds,
            Matrix.ScaleToFit.FILL,
        )
        return matrix
    }

    fun applyTransform(matrix: Matrix) {
        val view = imageViewRef.get() ?: return
        // An ImageView draws with imageMatrix only in MATRIX scale type.
        view.scaleType = ImageView.ScaleType.MATRIX
        view.imageMatrix = matrix
    }

    /**
     * Shows the current bounds in the image view and tells the listener.
     */
    fun unrefStuff() {
        val view = imageViewRef.get() ?: return
        applyTransform(currentTransform())
        viewTranslateListener?.onViewTranslate(view)
    }

    /**
     * Makes the dragged bounds the drawn ones.
     */
    fun updateBounds() {
        imageBounds.set(currentRect)
        unrefStuff()
    }

    /**
     * lerp does not clamp: fraction 1.2 from 1 to 2 gives 2.2.
     */
    companion object {
        /** The value fraction of the way from start to end. */
        fun lerp(fraction: Float, start: Float, end: Float): Float = start + (end - start) * fraction
    }
}
