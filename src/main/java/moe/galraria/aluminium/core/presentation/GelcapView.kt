/*
 * A pill-shaped card holding a horizontal row of three equal-width segment views laid over an
 * indicator card. The segment whose index equals `selected` starts checked, and each segment's
 * clicks go to a GelcapSegmentClickListener built with its index, 1 and this view. After setup, a
 * SwitchRunnable is posted to this view's message queue. The two corner helpers write a pair of
 * corner sizes into a shape builder, picking left or right from the layout direction.
 */
package moe.galraria.aluminium.core.presentation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.callbacks.SwitchRunnable
import app.sheet.GelcapSegmentClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.convenience.resolveColor

class GelcapView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Added as the first child, so it draws beneath the segment row.
     */
    val cardIndicator = MaterialCardView(context, null).apply {
        backgroundTintList = context.resolveColor(R.attr.colorPrimaryFixedDim).colorStateList
        strokeColor = Color.TRANSPARENT
    }

    var selected = DEFAULT_SELECTED

    val segmentCount: Int = 3
    val segments = mutableListOf<GelcapSegmentView>()

    val cornerSizeContainer: CornerSize = ShapeAppearanceModel.PILL
    /**
     * Eight density-independent pixels, converted once to a fixed pixel radius.
     */
    val cornerSizeIndicator = AbsoluteCornerSize(with(Helper) { 8.dpToPx })

    val linearLayout = LinearLayout(context)

    init {
        backgroundTintList = context.resolveColor(R.attr.colorSurfaceContainer).colorStateList
        strokeColor = Color.TRANSPARENT

        shapeAppearanceModel = ShapeAppearanceModel().toBuilder().apply {
            setTopLeftCornerSize(cornerSizeContainer)
            setTopRightCornerSize(cornerSizeContainer)
            setBottomRightCornerSize(cornerSizeContainer)
            setBottomLeftCornerSize(cornerSizeContainer)
        }.build()

        for (index in 0 until segmentCount) {
            val segment = GelcapSegmentView(context, null).apply {
                text = "Item $index"
                // Zero width plus weight 1 splits the row evenly, so a 300 px wide view gives each
                // of the three segments 100 px.
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.
                    MATCH_PARENT, /*weight*/1f
                )

                // Only one segment starts checked, index 0 unless `selected` was changed before
                // this loop ran.
                isChecked = selected == index

                setOnClickListener(GelcapSegmentClickListener(index, 1, this@GelcapView))
            }
            linearLayout.addView(segment)
            segments += segment
        }

        // Child order sets the drawing order: the indicator first, then the segment row on top.
        addView(cardIndicator)
        addView(linearLayout.apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        })

        // Posting defers the runnable until after the constructor returns, instead of running it
        // inside init.
        post(SwitchRunnable(3, this))
    }

    // Sets the corner pair on one side, mirrored for right-to-left layouts.
    fun applyEndCorners(builder: ShapeAppearanceModel.Builder, size: Float) {
        with(builder) {
            // In a left-to-right layout the right pair is set; right-to-left flips this to the
            // left pair.
            if (ViewCompat.getLayoutDirection(this@GelcapView) == View.LAYOUT_DIRECTION_RTL) {
                setTopLeftCornerSize(size)
                setBottomLeftCornerSize(size)
            } else {
                setTopRightCornerSize(size)
                setBottomRightCornerSize(size)
            }
        }
    }

    // Sets the corner pair on the opposite side, mirrored for right-to-left layouts.
    fun applyStartCorners(builder: ShapeAppearanceModel.Builder, size: Float) {
        with(builder) {
            // This is the mirror of applyEndCorners, so calling both on one builder sets all four
            // corners.
            if (ViewCompat.getLayoutDirection(this@GelcapView) == View.LAYOUT_DIRECTION_RTL) {
                setTopRightCornerSize(size)
                setBottomRightCornerSize(size)
            } else {
                setTopLeftCornerSize(size)
                setBottomLeftCornerSize(size)
            }
        }
    }

    companion object {
        /**
         * Index 0, the first segment.
         */
        const val DEFAULT_SELECTED = 0
    }
}
