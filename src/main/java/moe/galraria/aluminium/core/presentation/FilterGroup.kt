/*
 * Builds a row of text buttons, labelled from styled attributes and separated by dividers, of
 * which at most one can be active. A tap calls toggleFilter, which either activates the button and
 * hides every other button and divider, or deactivates it and shows them all again, notifying the
 * listener each time. The group's activated state is derived from its buttons. Both the group
 * outline and the active button's fill follow that state, fading through color animators when the
 * change is animated.
 */
package moe.galraria.aluminium.core.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.shape.MaterialShapeDrawable
import convenience.resources.Token
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.dev.createColorAnimator
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.utils.res.resolveAttributeResourceId
import moe.galraria.aluminium.utils.res.typographyOf
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class FilterGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Five label slots read once; button i shows entry i.
     */
    val filterLabels: List<String?>
    /**
     * Read from attribute index 5 with a default of 2; only init builds views from it.
     */
    var filterCount: Int

    var listener: FilterGroupListener? = null

    /**
     * Kept in index order; dividers[i - 1] sits just before buttons[i], so n buttons have n - 1
     * dividers.
     */
    val buttons: MutableList<TextView> = arrayListOf()
    val dividers: MutableList<MaterialDivider> = arrayListOf()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FilterGroup, 0, 0)
        filterCount = array.getInt(5, 2)
        filterLabels = listOf(
            array.getString(0),
            array.getString(1),
            array.getString(2),
            array.getString(3),
            array.getString(4),
        )
        array.recycle()

        for (i in 0 until filterCount) {
            if (i > 0) {
                val divider = MaterialDivider(context, null)
                divider.layoutParams =
                    LayoutParams(Helper.dpToPx(1).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                addView(divider)
                dividers.add(divider)
            }
            TextView(context).also {
                it.setPadding(Helper.dpToPx(12).toInt(), 0, Helper.dpToPx(12).toInt(), 0)
                it.setTextAppearance(it.context.resolveAttributeResourceId(typographyOf(Token).body))
                it.gravity = Gravity.CENTER
                it.text = filterLabels[i]
                addView(it)
                (it.layoutParams as LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the params back makes the view apply the height that was changed on
                // the object addView created.
                it.layoutParams = it.layoutParams
                it.setOnClickListener { toggleFilter(i, true) }
                buttons.add(i, it)
            }
        }
        background = getRestingShapeDrawable()
    }

    private fun getRestingShapeDrawable(): MaterialShapeDrawable {
        return createShapeDrawable(
            context.resolveColor(TonalColor.outline)
        )
    }

    // Outlined rounded shape with a transparent fill
    fun createShapeDrawable(color: Int): MaterialShapeDrawable {
        return MaterialShapeDrawable().apply {
            strokeWidth = Helper.dpToPx(1)
            strokeColor = ColorStateList.valueOf(color)
            setTint(Color.TRANSPARENT)
            shapeAppearanceModel = this.shapeAppearanceModel.withCornerSize(Helper.dpToPx(8))
        }
    }

    /**
     * While one button is active, calls for any other index are ignored, so switching filters
     * takes two calls, as in the activeFilter setter. The transitions begin before the visibility
     * changes below so that those changes are captured.
     */
    fun toggleFilter(index: Int, animated: Boolean) {
        val shouldNotToggle =
            isActivated && index != buttons.indexOfFirst { it.isActivated }
        if (index < 0 || filterCount == 0 || shouldNotToggle) return

        val button = buttons[index]
        if (animated) {
            val exitTransition = AutoTransition().apply {
                setDuration(400)
                setInterpolator(fastOutExtraSlowInInterpolator())
                setOrdering(TransitionSet.ORDERING_TOGETHER)
                buttons.forEach { btn -> if (btn != button) addTarget(btn) }
                dividers.forEach { div -> addTarget(div) }
            }
            // No target was ever added, so the removals leave this transition covering every view
            // under the parent. Deactivating waits 100 ms and runs 300 ms, ending together with
            // the 400 ms exit; activating runs for just 100 ms.
            val enterTransition = AutoTransition().apply {
                if (button.isActivated) setStartDelay(100)
                setDuration((if (button.isActivated) 300 else 100).toLong())
                setInterpolator(fastOutExtraSlowInInterpolator())
                setOrdering(TransitionSet.ORDERING_TOGETHER)
                buttons.forEach { btn -> if (btn != button) removeTarget(btn) }
                dividers.forEach { div -> removeTarget(div) }
            }
            TransitionManager.beginDelayedTransition(parent as ViewGroup, TransitionSet().apply {
                addTransition(exitTransition)
                addTransition(enterTransition)
                setOrdering(TransitionSet.ORDERING_TOGETHER)
            })
        }

        when {
            // The button's flag is cleared before the listener and the background update run, so
            // both see the group as inactive.
            button.isActivated -> {
                button.isActivated = false
                listener?.onFilterChanged(index, button.isActivated)
                updateButtonBackground(button, animated)
                buttons.forEachIndexed { buttonIndex, btn ->
                    btn.visibility = VISIBLE
                    if (buttonIndex > 0) dividers[buttonIndex - 1].visibility = VISIBLE
                }
            }

            else -> {
                // Only the chosen button stays visible, and all dividers are hidden as well.
                button.isActivated = true
                listener?.onFilterChanged(index, button.isActivated)
                updateButtonBackground(button, animated)
                buttons.forEach { btn -> if (btn != button) btn.visibility = GONE }
                dividers.forEach { div -> div.visibility = GONE }
            }
        }

        if (animated) {
            // After activation the outline fades from outlineVariant to transparent and is then
            // removed; after deactivation it fades in and ends as the resting outline, drawn in
            // the outline color.
            val originalColor = context.resolveColor(TonalColor.outlineVariant)

            val startValue = when {
                !isActivated -> Helper.withAlpha(originalColor, 0f)
                else -> originalColor
            }
            val endValue = when {
                isActivated -> Helper.withAlpha(originalColor, 0f)
                else -> originalColor
            }

            createColorAnimator(
                Pair(startValue, endValue),
                200,
            ) { background = createShapeDrawable(it) }
                .apply {
                    // Every frame installs a new drawable, so the final background is set here
                    // once the animator ends.
                    doOnEnd {
                        background = when {
                            !isActivated -> getRestingShapeDrawable()
                            else -> null
                        }
                    }
                }.start()
        } else background = when {
            !isActivated -> getRestingShapeDrawable()
            else -> null
        }
    }

    /**
     * Fades the secondaryContainer fill in while the group is active and out when it is not; an
     * animated fade-out leaves a transparent drawable, not null.
     */
    fun updateButtonBackground(button: TextView, animated: Boolean) {
        if (animated) {
            val originalColor = context.resolveColor(TonalColor.secondaryContainer)

            val startValue = when {
                isActivated -> Helper.withAlpha(originalColor, 0f)
                else -> originalColor
            }
            val endValue = when {
                !isActivated -> Helper.withAlpha(originalColor, 0f)
                else -> originalColor
            }

            createColorAnimator(
                Pair(startValue, endValue),
                200,
            ) { button.background = getActiveButtonDrawable(it) }
                .start()

        } else button.background = when {
            !isActivated -> null
            else -> getActiveButtonDrawable(context.resolveColor(TonalColor.secondaryContainer))
        }

    }

    private fun getActiveButtonDrawable(color: Int): MaterialShapeDrawable {
        return MaterialShapeDrawable().apply {
            setTint(color)
            shapeAppearanceModel = shapeAppearanceModel.withCornerSize(Helper.dpToPx(8))
        }
    }

    /**
     * Null when nothing is active. Setting null or a negative value clears the active button. Any
     * other new index first clears the current one, since toggleFilter refuses it otherwise, and
     * then activates it, all without animation: with 1 active, setting 3 runs toggleFilter(1) and
     * then toggleFilter(3).
     */
    var activeFilter: Int?
        get() = when {
            !isActivated -> null
            else -> buttons.indexOfFirst { it.isActivated }
        }
        set(value) {
            if (value == null || value < 0) {
                if (isActivated) toggleFilter(buttons.indexOfFirst { it.isActivated }, false)
                else return
            }  else {
                if (value == activeFilter) return
                if (isActivated) toggleFilter(buttons.indexOfFirst { it.isActivated }, false)
                toggleFilter(value, false)
            }
        }

    /**
     * Derived from the buttons, so it is true as soon as any button is activated, whatever the
     * view's own flag says.
     */
    override fun isActivated(): Boolean = when {
        buttons.isEmpty() -> false
        else -> buttons.any { it.isActivated }
    }

    fun setFilterChangedListener(listener: FilterGroupListener?) {
        this.listener = listener
    }
}
