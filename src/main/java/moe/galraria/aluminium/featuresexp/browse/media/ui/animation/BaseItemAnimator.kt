/*
 * Runs RecyclerView item animations in two stages. The animate* callbacks end any earlier
 * animation of the holder, set the view's starting offset, alpha or scale, and queue it.
 * runPendingAnimations then starts removals at once and hands moves, changes and additions to
 * runners as copied batches, posted with delays so each stage waits for the one before.
 * endAnimation and endAnimations search every queue, batch list and running set, restore the view
 * and send its finished event. Once nothing is left, isRunning turns false and the end of all
 * animations is reported.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.animation.ItemAnimationRunner
import app.animation.ItemAnimatorFinishTask
import app.animation.PendingAnimationRunner

/**
 * Item animator that queues removals, moves, changes and additions in runPendingAnimations and
 * plays them in that order: removals first, then moves and changes together, then additions.
 * Subclasses give the animation of a changed item's new view.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {

    /**
     * One queued move: the holder plus its start and end positions in pixels. The start already
     * includes any offset the view had when the move was asked for.
     */
    class MoveInfo(
        @JvmField val holder: RecyclerView.ViewHolder,
        @JvmField val fromX: Int,
        @JvmField val fromY: Int,
        @JvmField val toX: Int,
        @JvmField val toY: Int,
    )

    /**
     * One queued change. The holders are vars so endAnimation can null each side as it finishes;
     * the entry is dropped once both sides are null.
     */
    class ChangeInfo(
        @JvmField var oldHolder: RecyclerView.ViewHolder?,
        @JvmField var newHolder: RecyclerView.ViewHolder?,
        @JvmField val fromX: Int,
        @JvmField val fromY: Int,
        @JvmField val toX: Int,
        @JvmField val toY: Int,
    )

    /**
     * Filled by the animate* calls and emptied by runPendingAnimations or endAnimation;
     * RecyclerView calls the animate* methods first and runPendingAnimations after them.
     */
    private val pendingRemovalHolders = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditionHolders = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoveInfos = ArrayList<MoveInfo>()
    private val pendingChangeInfos = ArrayList<ChangeInfo>()

    /** Batches handed to a runner and not yet started. */
    @JvmField val pendingAdditions = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    /**
     * Each runPendingAnimations call adds one copy of its queue here, so clearing the queue never
     * empties a batch that a runner still holds; endAnimation prunes empty batches.
     */
    @JvmField val pendingMoves = ArrayList<ArrayList<MoveInfo>>()
    @JvmField val pendingChanges = ArrayList<ArrayList<ChangeInfo>>()

    /** Holders whose animation runs. */
    @JvmField val addingHolders = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Only removingHolders is added to in this class; all four sets count toward isRunning and are
     * cancelled by endAnimations.
     */
    @JvmField val movingHolders = ArrayList<RecyclerView.ViewHolder>()
    @JvmField val changingHolders = ArrayList<RecyclerView.ViewHolder>()
    @JvmField val removingHolders = ArrayList<RecyclerView.ViewHolder>()

    /**
     * The animation that brings a changed item's new view into place.
     */
    abstract fun animateNewHolder(holder: RecyclerView.ViewHolder): ViewPropertyAnimator

    /**
     * Runs onStart when the animation starts, onEnd when it ends and onCancel when it is
     * cancelled; a cancelled animation also ends.
     */
    fun setupAnimator(
        animation: ViewPropertyAnimator,
        onStart: () -> Any?,
        onEnd: () -> Any?,
        onCancel: () -> Any?,
    ) {
        // A view has a single ViewPropertyAnimator, so this listener replaces any earlier one
        // until resetAnimator clears it.
        animation.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                onStart()
            }

            override fun onAnimationCancel(animator: Animator) {
                onCancel()
            }

            override fun onAnimationEnd(animator: Animator) {
                onEnd()
            }
        })
    }

    fun startAnimator(animation: ViewPropertyAnimator) {
        animation.start()
    }

    /**
     * Drops the listener so a reused view's next animation does not call this one's callbacks.
     */
    fun resetAnimator(animation: ViewPropertyAnimator) {
        animation.setListener(null)
    }

    /**
     * Puts the view back at full size, opacity and no offset.
     */
    fun resetHolder(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
    }

    /**
     * Ends any animation of the holder first, so its finished event is sent before it is queued
     * again; true asks RecyclerView to call runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemovalHolders.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // Added views start small and transparent, and grow in once runPendingAnimations runs.
        holder.itemView.alpha = 0f
        holder.itemView.scaleX = 0.9f
        holder.itemView.scaleY = 0.9f
        pendingAdditionHolders.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The current offset is added so a view caught mid-move starts from where it is drawn.
        // Example: fromX 10 with translationX 5 and toX 40 gives startX 15, deltaX 25 and a new
        // translationX of -25.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // Ended only after the offset is read, since ending a pending move resets translation to
        // zero.
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With nothing to move, the finish is sent at once and false tells RecyclerView that no
        // pending run is needed for this holder.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is drawn at its old place and animates back to no offset.
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoveInfos.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ): Boolean {
        // The same holder rebound in place is handled as a plain move.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // Saved because endAnimation may reset a pending old view to no offset and full opacity;
        // restoring them lets the old view carry on from where it is.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        endAnimation(oldHolder)
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        endAnimation(newHolder)
        // The new view is placed over the old spot. Example: fromX 0, toX 100 and an old
        // translationX of 20 give -(100 - 0 - 20) = -80, which draws it at 20, where the old view
        // is.
        newHolder.itemView.translationX = -(toX - fromX - prevTranslationX)
        newHolder.itemView.translationY = -(toY - fromY - prevTranslationY)
        newHolder.itemView.alpha = 0f
        pendingChangeInfos.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun runPendingAnimations() {
        // The flags are read before any queue is cleared, because the delays below depend on which
        // kinds were queued.
        val removals = pendingRemovalHolders.isNotEmpty()
        val moves = pendingMoveInfos.isNotEmpty()
        val changes = pendingChangeInfos.isNotEmpty()
        val additions = pendingAdditionHolders.isNotEmpty()
        if (!removals && !moves && !changes && !additions) return

        // Removals start right away, fading to zero alpha over removeDuration; each holder joins
        // removingHolders and gets an ItemAnimatorFinishTask as its end callback.
        for (holder in pendingRemovalHolders) {
            val animation = holder.itemView.animate()
            removingHolders.add(holder)
            animation.setDuration(removeDuration).alpha(0f)
            setupAnimator(animation, {}, ItemAnimatorFinishTask(this, animation, holder, 3), {})
            startAnimator(animation)
        }
        pendingRemovalHolders.clear()

        if (moves) {
            // Copied so the runner keeps its own list while the queue is reused.
            val batch = ArrayList(pendingMoveInfos)
            pendingMoves.add(batch)
            pendingMoveInfos.clear()
            val runner = PendingAnimationRunner(batch, this, true)
            // When removals run, moves wait one removeDuration, posted on the first moved view;
            // otherwise they run at once.
            if (removals) ViewCompat.postOnAnimationDelayed(batch[0].holder.itemView, runner, removeDuration)
            else runner.run()
        }
        if (changes) {
            val batch = ArrayList(pendingChangeInfos)
            pendingChanges.add(batch)
            pendingChangeInfos.clear()
            val runner = PendingAnimationRunner(batch, this)
            // Changes post on whichever holder is still set; when neither is set, or nothing was
            // removed, the runner runs at once.
            val view = batch[0].oldHolder?.itemView ?: batch[0].newHolder?.itemView
            if (removals && view != null) ViewCompat.postOnAnimationDelayed(view, runner, removeDuration)
            else runner.run()
        }
        if (additions) {
            val batch = ArrayList(pendingAdditionHolders)
            pendingAdditions.add(batch)
            pendingAdditionHolders.clear()
            // The flag picks the decelerating easing when nothing else animates before them.
            val runner = ItemAnimationRunner(batch, this, !removals && !moves && !changes)
            if (removals || moves || changes) {
                // Additions wait for the removals plus the longer of moves and changes. Example:
                // removeDuration 120, moveDuration 250 and changeDuration 200 give 120 + 250 = 370
                // ms.
                val delay = (if (removals) removeDuration else 0L) + maxOf(if (moves) moveDuration else 0L, if (changes) changeDuration else 0L)
                ViewCompat.postOnAnimationDelayed(batch[0].itemView, runner, delay)
            } else {
                runner.run()
            }
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Cancelling first fires the cancel and end callbacks of any running animation set up by
        // setupAnimator, before the queues are searched.
        view.animate().cancel()
        // A pending removal never faded, so only its alpha is restored.
        if (pendingRemovalHolders.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        // A pending addition was shrunk and hidden by animateAdd, so it needs the full reset.
        if (pendingAdditionHolders.remove(item)) {
            resetHolder(item)
            dispatchAddFinished(item)
        }
        pendingMoveInfos.removeAll { move ->
            (move.holder === item).also { if (it) { resetHolder(item); dispatchMoveFinished(item) } }
        }
        // Each side of a change finishes on its own, with isOld telling RecyclerView which side it
        // was; the entry is removed once both sides are null.
        pendingChangeInfos.removeAll { change ->
            val isOld = change.oldHolder === item
            if (isOld || change.newHolder === item) {
                if (isOld) change.oldHolder = null else change.newHolder = null
                resetHolder(item)
                dispatchChangeFinished(item, isOld)
            }
            change.oldHolder == null && change.newHolder == null
        }
        // Batches already handed to a runner are searched the same way, so a holder ended before
        // its delayed run starts still gets its finish event.
        for (batch in pendingMoves) batch.removeAll { move ->
            (move.holder === item).also { if (it) { resetHolder(item); dispatchMoveFinished(item) } }
        }
        for (batch in pendingChanges) batch.removeAll { change ->
            val isOld = change.oldHolder === item
            if (isOld || change.newHolder === item) {
                if (isOld) change.oldHolder = null else change.newHolder = null
                resetHolder(item)
                dispatchChangeFinished(item, isOld)
            }
            change.oldHolder == null && change.newHolder == null
        }
        for (batch in pendingAdditions) {
            if (batch.remove(item)) {
                resetHolder(item)
                dispatchAddFinished(item)
            }
        }
        // Empty batches are dropped so they don't keep isRunning true.
        pendingMoves.removeAll { it.isEmpty() }
        pendingChanges.removeAll { it.isEmpty() }
        pendingAdditions.removeAll { it.isEmpty() }
        // Sends the overall finish only when this was the last pending or running holder.
        dispatchFinishedWhenDone()
    }

    /**
     * True while anything is queued, batched or animating; a batch counts even if its runner has
     * not started yet.
     */
    override fun isRunning(): Boolean =
        pendingRemovalHolders.isNotEmpty() || pendingAdditionHolders.isNotEmpty() ||
            pendingMoveInfos.isNotEmpty() || pendingChangeInfos.isNotEmpty() ||
            pendingAdditions.isNotEmpty() || pendingMoves.isNotEmpty() || pendingChanges.isNotEmpty() ||
            addingHolders.isNotEmpty() || movingHolders.isNotEmpty() ||
            changingHolders.isNotEmpty() || removingHolders.isNotEmpty()

    /**
     * Reports the end of all animations once nothing is pending or running.
     */
    fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun endAnimations() {
        // The holders are first gathered into a new list, because endAnimation removes from the
        // very lists being walked.
        for (holder in ArrayList(pendingRemovalHolders) + pendingAdditionHolders + pendingMoveInfos.map { it.holder } +
            pendingChangeInfos.flatMap { listOfNotNull(it.oldHolder, it.newHolder) } +
            pendingMoves.flatten().map { it.holder } + pendingChanges.flatten().flatMap { listOfNotNull(it.oldHolder, it.newHolder) } +
            pendingAdditions.flatten()) {
            endAnimation(holder)
        }
        for (holder in ArrayList(addingHolders) + movingHolders + changingHolders + removingHolders) {
            // Cancelling a running animation fires the cancel and end callbacks set by
            // setupAnimator.
            holder.itemView.animate().cancel()
        }
        dispatchAnimationsFinished()
    }

    /**
     * Created once from a fresh ValueAnimator and shared by every animator of this class.
     */
    companion object {
        /**
         * The easing a ViewPropertyAnimator uses when none is set.
         */
        @JvmField
        val defaultInterpolator: TimeInterpolator = ValueAnimator().interpolator
    }
}
