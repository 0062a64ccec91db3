/*
 * Runs one of three deferred UI updates, picked by a kind fixed at construction. The list
 * constructor always selects kind 0, which starts add animations for a queued batch of view
 * holders. The binding constructor passes its kind through: 1 sets imageFallingBehind's visibility
 * at once and resets an ImageView's scale, while any other value animates the two falling images
 * and resets a CheckBox. The second slot must match the kind, because it is only cast in run.
 */
package app.animation

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.dispatch.ActionRunner
import convenience.resources.Token
import convenience.resources.getInterpolator
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.databinding.ItemInProgressBinding
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.SmoothItemAnimator

class ItemAnimationRunner private constructor(
    private val kind: Int,
    private val visible: Boolean,
    private val first: Any?,
    private val second: Any?,
) : Runnable {
    constructor(list: ArrayList<RecyclerView.ViewHolder>, animator: BaseItemAnimator, add: Boolean) : this(0, add, list, animator)

    constructor(binding: ItemInProgressBinding, visible: Boolean, view: View, kind: Int) : this(kind, visible, binding, view)

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = first as ArrayList<RecyclerView.ViewHolder>
                val animator = second as BaseItemAnimator

                // Each holder animates back to full scale and opacity over the add duration;
                // visible only chooses between decelerate and standard emphasized easing.
                for (holder in list) {
                    val smooth = animator as SmoothItemAnimator
                    val view = holder.itemView
                    val animation = view.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    if (visible) {
                        animation.setDuration(smooth.addDuration)
                        animation.setInterpolator(view.context.getInterpolator(Token.easing.emphasizedDecelerateInterpolator))
                    } else {
                        animation.setDuration(smooth.addDuration)
                        animation.setInterpolator(view.context.getInterpolator(Token.easing.emphasizedInterpolator))
                    }
                    // Each holder is registered in addingHolders before its animation is set up
                    // and started.
                    animator.addingHolders.add(holder)
                    animator.setupAnimator(
                        animation,
                        ItemAnimatorTask(animator, holder, 1),
                        ItemAnimatorFinishTask(animator, animation, holder, 0),
                        ActionRunner(animator, 6, holder),
                    )
                    animator.startAnimator(animation)
                }
                // Clearing the batch and dropping it from pendingAdditions consumes it, so a
                // second run iterates an empty list.
                list.clear()
                animator.pendingAdditions.remove(list)
            }

            1 -> {
                val binding = first as ItemInProgressBinding
                val view = second as ImageView

                // This change is applied immediately, with no transition.
                binding.imageFallingBehind.visibility = if (visible) View.VISIBLE else View.GONE
                view.scaleX = 1f
                view.scaleY = 1f
            }

            else -> {
                val binding = first as ItemInProgressBinding
                val view = second as CheckBox

                // The transition only targets the two falling images. It is begun on
                // progressContainer before imageFalling's visibility changes, so that change
                // animates over 500 ms.
                val set = AutoTransition()
                set.setDuration(500)
                set.setInterpolator(fastOutExtraSlowInInterpolator())
                set.addTarget(binding.imageFallingBehind)
                set.addTarget(binding.imageFalling)

                binding.progressContainer.apply {
                    TransitionManager.beginDelayedTransition(this, set)
                }
                binding.imageFalling.visibility = if (visible) View.VISIBLE else View.GONE
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }
    }
}
