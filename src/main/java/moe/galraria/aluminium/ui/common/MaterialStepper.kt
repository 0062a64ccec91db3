/*
 * A horizontal stepper of a minus button, a 2dp gap and a plus button, all built in code, that
 * moves currentValue by 1 within minValue and maxValue. Clicks go through StepperClickListener,
 * which clamps the new value, writes currentValue and then notifies onIncrementedListener. The
 * currentValue and maxValue setters refresh which buttons are enabled.
 */
package moe.galraria.aluminium.ui.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel

import java.util.Locale


import kotlin.math.max
import kotlin.math.min

import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.toColorStateList
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

import unnamed.dpToPx

/**
 * A simple plus + minus stepper for a numeric value.
 *
 * The two inner [MaterialButton]s are built in code: they do **NOT** get XML styles
 * nor is there any XML option of changing their corner radii.
 */
class MaterialStepper(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    companion object {
        /**
         * Indices that tell the shared StepperClickListener which way a click moves the value.
         */
        private const val BUTTON_MINUS = 0
        private const val BUTTON_PLUS = 1
    }

    var onIncrementedListener: OnIncrementedListener? = null

    var currentValue = 0.0
        set(value) {
            // Compares before assigning so updateButtonStates runs only on a real change; maxValue
            // does the same.
            val changed = field != value
            field = value
            if (changed) updateButtonStates()
        }

    var maxValue = Double.MAX_VALUE
        set(value) {
            val changed = field != value
            field = value
            if (changed) updateButtonStates()
        }

    /**
     * Has no setter hook, so a new minimum shows in the minus button only after the next
     * currentValue or maxValue change or a direct updateButtonStates call.
     */
    var minValue = 0.0

    val buttonMinus = createButton().apply {
        // The shape set in createButton() can't set "asymmetric" corners so we need to do this
        // (used for RTL and LTR)
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
            // Direction comes from the default locale, not the view's own layout direction; the
            // minus button gets 8dp corners on its start side, keeping the 2dp corners from
            // createButton toward the gap.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                setTopLeftCornerSize(dpToPx(8).toFloat())
                setBottomLeftCornerSize(dpToPx(8).toFloat())
            } else {
                setTopRightCornerSize(dpToPx(8).toFloat())
                setBottomRightCornerSize(dpToPx(8).toFloat())
            }
        }.build()

        setIconResource(R.drawable.ic_remove_24)
        setOnClickListener(StepperClickListener(this@MaterialStepper, BUTTON_MINUS))
    }

    val buttonPlus = createButton().apply {
        // The shape set in createButton() can't set "asymmetric" corners so we need to do this
        // (used for RTL and LTR)
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().apply {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                setTopRightCornerSize(dpToPx(8).toFloat())
                setBottomRightCornerSize(dpToPx(8).toFloat())
            } else {
                setTopLeftCornerSize(dpToPx(8).toFloat())
                setBottomLeftCornerSize(dpToPx(8).toFloat())
            }
        }.build()

        setIconResource(R.drawable.ic_add_24)
        setOnClickListener(StepperClickListener(this@MaterialStepper, BUTTON_PLUS))
    }

    /**
     * Runs after the property initializers, so both buttons already exist here.
     */
    init {
        addView(buttonMinus)
        addView(Space(context).apply {
            layoutParams = LinearLayout.LayoutParams(with(Helper) { 2.dpToPx }.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        })
        addView(buttonPlus)

        // Needed because the initial values never pass through the setters; with the defaults 0, 0
        // and Double.MAX_VALUE, minus starts disabled and plus enabled.
        updateButtonStates()
    }

    /**
     * Disabled buttons swap the surface background for accent at 12% alpha and dim the accent icon
     * to 38%; the 48dp height minus the 8dp top and bottom insets leaves 32dp of drawn background.
     */
    private fun createButton(): MaterialButton = MaterialButton(context, null).apply {
        layoutParams = LinearLayout.LayoutParams(Helper.dpToPx(48).toInt(), Helper.dpToPx(48).toInt())
        insetTop = Helper.dpToPx(8).toInt()
        insetBottom = Helper.dpToPx(8).toInt()

        val backgroundTintStateList = arrayOf(
            intArrayOf(android.R.attr.state_enabled) to context.resolveColor(TonalColor.surface),
            intArrayOf() to Helper.withAlpha(context.resolveColor(TonalColor.accent), 0.12f)
        )
        backgroundTintList = backgroundTintStateList.toColorStateList()

        val iconTintStateList = arrayOf(
            intArrayOf(android.R.attr.state_enabled) to context.resolveColor(TonalColor.accent),
            intArrayOf() to Helper.withAlpha(context.resolveColor(TonalColor.accent), 0.38f)
        )
        iconTint = iconTintStateList.toColorStateList()

        shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
            setAllCornerSizes(dpToPx(2).toFloat())
        }.build()

        setPadding(Helper.dpToPx(15).toInt(), paddingTop, Helper.dpToPx(15).toInt(), paddingBottom)
    }

    fun updateButtonStates() {
        // Strict comparisons: at currentValue 5 with minValue 5, minus is disabled.
        buttonMinus.isEnabled = currentValue > minValue
        buttonPlus.isEnabled = currentValue < maxValue
    }

    internal class StepperClickListener(private val ref: MaterialStepper, private val index: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                BUTTON_MINUS -> {
                    // Clamped rather than rejected: from 0.5 with minValue 0, max(-0.5, 0) lands
                    // on 0. The listener reads back currentValue, so it always gets the clamped
                    // value, and is called even if the value did not change.
                    ref.currentValue = max(ref.currentValue - 1, ref.minValue)
                    ref.onIncrementedListener?.onIncremented(ref.currentValue)
                }
                BUTTON_PLUS -> {
                    ref.currentValue = min(ref.currentValue + 1, ref.maxValue)
                    ref.onIncrementedListener?.onIncremented(ref.currentValue)
                }
            }
        }
    }

    interface OnIncrementedListener {
        fun onIncremented(newValue: Double)
    }
}
