/*
 * Starts an item animator's queued move or change animations as a Runnable, with kind 0 for moves
 * and 1 for changes, fixed by which constructor is used. Each run walks the pending list and
 * registers every holder in the animator's moving or changing set. It then wires callbacks through
 * setupAnimator, starts each animation, and finally clears the list and removes it from the
 * pending queue, so a batch is consumed once. The animator must be a SmoothItemAnimator, because
 * durations are read from it by cast.
 */
package app.animation

import app.actions.DeferredTask
import app.browse.args.ProviderFactory
import convenience.resources.Token
import convenience.resources.getInterpolator
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.SmoothItemAnimator

class PendingAnimationRunner private constructor(
    private val kind: Int,
    private val pending: ArrayList<*>,
    private val animator: BaseItemAnimator,
) : Runnable {
    constructor(pending: ArrayList<BaseItemAnimator.ChangeInfo>, animator: BaseItemAnimator) : this(1, pending, animator)

    // The flag only selects the move variant; its value is not used.
    constructor(pending: ArrayList<BaseItemAnimator.MoveInfo>, animator: BaseItemAnimator, moves: Boolean) : this(0, pending, animator)

    override fun run() {
        val animator = animator
        val pending = pending

        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val moves = pending as ArrayList<BaseItemAnimator.MoveInfo>
                for (move in moves) {
                    val holder = move.holder
                    // Only the axes that actually moved are animated back to zero translation. For
                    // example, fromX 10 to toX 10 with fromY 0 to toY 40 animates translationY
                    // only.
                    val hasDeltaX = move.toX - move.fromX != 0
                    val hasDeltaY = move.toY - move.fromY != 0
                    val smooth = animator as SmoothItemAnimator
                    val view = holder.itemView
                    val animation = view.animate()
                    if (hasDeltaX) {
                        animation.translationX(0f)
                    }
                    if (hasDeltaY) {
                        animation.translationY(0f)
                    }
                    animation.setInterpolator(view.context.getInterpolator(Token.easing.emphasizedDecelerateInterpolator))
                    animation.setDuration(smooth.moveDuration)
                    animator.movingHolders.add(holder)
                    animator.setupAnimator(
                        animation,
                        ProviderFactory(animator, holder),
                        ItemAnimatorFinishTask(animator, animation, holder, 1),
                        ProviderFactory(17),
                    )
                    animator.startAnimator(animation)
                }
                // Clearing and removing the batch means running this again does nothing.
                moves.clear()
                animator.pendingMoves.remove(moves)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val changes = pending as ArrayList<BaseItemAnimator.ChangeInfo>
                for (change in changes) {
                    val oldHolder = change.oldHolder
                    val itemView = oldHolder?.itemView
                    val newHolder = change.newHolder
                    val itemView2 = newHolder?.itemView

                    // The old and new holders are handled independently, so a change with only one
                    // side still animates that side, and one with neither does nothing.
                    if (itemView != null) {
                        val smooth = animator as SmoothItemAnimator
                        val holder = oldHolder!!
                        // The old view fades to transparent while translating by the position
                        // delta; for example, fromX 0 and toX 30 gives translationX 30f.
                        val animation = holder.itemView.animate()
                            .setDuration(smooth.changeDuration)
                            .alpha(0f)
                            .translationX(change.toX.toFloat() - change.fromX)
                            .translationY(change.toY.toFloat() - change.fromY)

                        animation.setInterpolator(holder.itemView.context.getInterpolator(Token.easing.emphasizedDecelerateInterpolator))
                        animator.changingHolders.add(change.oldHolder!!)
                        animator.setupAnimator(
                            animation,
                            ChangeInfoTask(animator, change, 0),
                            DeferredTask(animator, animation, holder, itemView, change, 1),
                            ProviderFactory(17),
                        )
                        animator.startAnimator(animation)
                    }
                    if (itemView2 != null) {
                        // animateNewHolder supplies the new holder's animation, which is tracked
                        // in changingHolders and given the same change record as the old side
                        // before it starts.
                        val initialAnimation = animator.animateNewHolder(newHolder!!)
                        animator.changingHolders.add(change.newHolder!!)
                        animator.setupAnimator(
                            initialAnimation,
                            ChangeInfoTask(animator, change, 1),
                            DeferredTask(animator, initialAnimation, newHolder, itemView2, change, 2),
                            ProviderFactory(17),
                        )
                        animator.startAnimator(initialAnimation)
                    }
                }
                // The change batch is consumed the same way as moves: cleared, then removed from
                // pendingChanges.
                changes.clear()
                animator.pendingChanges.remove(changes)
            }
        }
    }
}
