/*
 * Supplies the one animation BaseItemAnimator leaves abstract; removals, moves and additions all
 * come from the base.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.animation

import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator whose changed items slide from their old place and fade in, with the theme's
 * decelerating easing on moves and additions.
 */
class SmoothItemAnimator : BaseItemAnimator() {
    /**
     * Clears the offset and the zero alpha that animateChange gave the new view, over
     * changeDuration.
     */
    override fun animateNewHolder(holder: RecyclerView.ViewHolder): ViewPropertyAnimator =
        holder.itemView.animate()
            .translationX(0f)
            .translationY(0f)
            .alpha(1f)
            .setDuration(changeDuration)
}
