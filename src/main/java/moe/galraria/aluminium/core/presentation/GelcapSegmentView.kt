/*
 * Presents a checkable segment: an 18 dp check icon beside a text label, centered in a linear
 * layout. Each change of the checked state, through setChecked, toggle or animateChecked, starts a
 * 200 ms transition on this view. It then plays an animated check or uncheck drawable and shows
 * the icon only while checked.
 */
package moe.galraria.aluminium.core.presentation

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import convenience.resources.Token
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.utils.res.resolveAttributeResourceId
import moe.galraria.aluminium.utils.res.typographyOf

class GelcapSegmentView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), Checkable {

    val icon: ImageView
    private val label: TextView

    /**
     * Kept only in the label; reading returns the label's current text.
     */
    var text: CharSequence?
        set(value) {
            label.text = value
        }
        get() = label.text

    private var checked = false
    override fun isChecked(): Boolean = checked

    /**
     * Always animates, even when the value is unchanged.
     */
    override fun setChecked(checked: Boolean) = animateChecked(checked)

    // Toggles the Check state (and its animation)
    override fun toggle() {
        setChecked(!checked)
    }

    fun animateChecked(checked: Boolean) {
        this.checked = checked
        // Begun before the icon's visibility changes so that the icon showing or hiding and the
        // label's shift are animated.
        AutoTransition().apply {
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            setDuration(200)
            setInterpolator(fastOutExtraSlowInInterpolator())
        }.also { TransitionManager.beginDelayedTransition(this, it) }

        icon.setImageDrawable(
            AnimatedVectorDrawableCompat.create(
                context,
                if (checked) R.drawable.to_check else R.drawable.from_check
            )
        )
        (icon.drawable as? Animatable)?.start()
        icon.isGone = !checked
    }

    init {
        gravity = Gravity.CENTER
        icon = ImageView(context).apply {
            setImageResource(R.drawable.ic_check_24)
            layoutParams = LayoutParams(Helper.dpToPx(18).toInt(), Helper.dpToPx(18).toInt()).apply {
                marginEnd = Helper.dpToPx(8).toInt()
            }
        }
        label = TextView(context).apply {
            setTextAppearance(context.resolveAttributeResourceId(typographyOf(Token).body_m_em))
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(icon)
        // checked is still false here, so the icon starts hidden.
        icon.isGone = !checked
        // The initial label is the view's tooltip text, which the View constructor has already
        // read from attrs.
        label.text = tooltipText
        addView(label)
    }
}
