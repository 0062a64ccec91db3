/*
 * Handles a click on one indexed entry, with the index fixed at construction and the mode deciding
 * how the callback is cast. Mode 1 drives a segmented control: it swaps the checked segment and
 * animates the sliding indicator with a delayed layout transition. When the first or last segment
 * is involved, it also animates the indicator's corner radii through a CornerAnimationListener.
 * The other modes toggle a filter, collapse or expand a forum comment, or open an episode's
 * streaming link at that index.
 */
package app.sheet

import android.animation.ValueAnimator
import android.graphics.RectF
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.core.presentation.FilterGroup
import moe.galraria.aluminium.core.presentation.GelcapSegmentView
import moe.galraria.aluminium.core.presentation.GelcapView
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.features.forum.ui.thread.ThreadCommentUiModel
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem
import moe.galraria.aluminium.features.schedule.adapter.EpisodeItem

/**
 * position is bound when the listener is made, so a listener that is reused after its entry moves
 * still reports the old index.
 */
class GelcapSegmentClickListener(
    val position: Int,
    val mode: Int,
    val callback: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            // Passes this listener's index and true to toggleFilter.
            0->(callback as FilterGroup).toggleFilter(position, true)
            1-> {
                val callback = callback as GelcapView
                val segmentCount = callback.segmentCount
                val segments = callback.segments
                val indicator = callback.cardIndicator
                val selected = callback.selected
                // A click on the segment that is already selected, or a negative index, does
                // nothing. An index at or above segmentCount is not guarded here.
                if(position!=selected && position >= 0) {
                    (segments.get(selected) as GelcapSegmentView).animateChecked(false)
                    val previousPosition = callback.selected
                    // From here on callback.selected holds the new index, and the margin code
                    // below reads it back.
                    callback.selected = position
                    val nextChip = segments.get(position) as GelcapSegmentView
                    nextChip.animateChecked(true)

                    // The transition targets only the indicator and runs its parts together
                    // (ordering 0) for 400 ms, with the same duration and interpolator as the
                    // corner animator.
                    val indicatorAnimation = AutoTransition().apply {
                        addTarget(indicator)
                        setOrdering(0)
                        setDuration(400)
                        setInterpolator(fastOutExtraSlowInInterpolator())
                    }
                    // This has to run before the layout params change below, so the transition
                    // captures the old indicator bounds and animates to the new ones on the next
                    // layout.
                    TransitionManager.beginDelayedTransition(callback, indicatorAnimation)

                    val cornerAnimator = ValueAnimator.ofFloat(0f, 1f)

                    ViewCompat.getLayoutDirection(callback)
                    // Inside this block previous and new always differ. With 4 segments, a move
                    // from 2 to 0 or from 0 to 2 sets this, and a move from 1 to 2 does not.
                    val isFirstCheckedChip =
                        previousPosition != position &&
                                (previousPosition == 0 || position == 0)

                    ViewCompat.getLayoutDirection(callback)
                    // With 4 segments, any move into or out of index 3 sets this.
                    val isLastCheckedChip =
                        previousPosition != position &&
                                (previousPosition == segmentCount - 1 || position == segmentCount - 1)

                    // Moves between middle segments skip the corner work, so the animator started
                    // below has no update listener.
                    if (!isFirstCheckedChip && !isLastCheckedChip) {

                    } else {
                        // Corner sizes are resolved against the current bounds before the
                        // transition moves anything: the container's against the whole view, the
                        // indicator's against the indicator's own size.
                        val oldSegmentShape: CornerSize = callback.cornerSizeContainer
                        val oldSegmentBounds =
                            RectF(0f, 0f, callback.getWidth().toFloat(), callback.getHeight().toFloat())
                        val oldSegmentCornerSize = oldSegmentShape.getCornerSize(oldSegmentBounds)
                        val oldIndicatorShape: AbsoluteCornerSize = callback.cornerSizeIndicator
                        val oldIndicatorBounds =
                            RectF(
                                0f,
                                0f,
                                indicator.getWidth().toFloat(),
                                indicator.getHeight().toFloat()
                            )
                        val oldIndicatorCornerSize =
                            oldIndicatorShape.getCornerSize(oldIndicatorBounds)
                        val newShapeBuilder = ShapeAppearanceModel.Builder()
                        // Selecting index 0 puts the container's corner size on the start corners.
                        // Any other position uses the indicator's own size there.
                        if (position == 0) {
                            callback.applyStartCorners(newShapeBuilder, oldSegmentCornerSize)
                        } else {
                            callback.applyStartCorners(newShapeBuilder, oldIndicatorCornerSize)
                        }
                        // Selecting the last index puts the container's corner size on the end
                        // corners. Other positions use the indicator's size.
                        if (position == segmentCount - 1) {
                            callback.applyEndCorners(newShapeBuilder, oldSegmentCornerSize)
                        } else {
                            callback.applyEndCorners(newShapeBuilder, oldIndicatorCornerSize)
                        }
                        val normalShape = newShapeBuilder.build()
                        // The listener animates from the container radius to the indicator radius.
                        // The flags limit the change to the start side, the end side or both; with
                        // 2 segments, both flags are true on every move.
                        val listener =
                            CornerAnimationListener(
                                animator = cornerAnimator,
                                index = position,
                                startRadius = oldSegmentCornerSize,
                                endRadius = oldIndicatorCornerSize,
                                gelcapView = callback,
                                shapeAppearance = normalShape,
                                applyStart = isFirstCheckedChip,
                                applyEnd = isLastCheckedChip
                            )
                        // The duration and interpolator match the indicator transition, so the
                        // corners and the position finish together.
                        cornerAnimator.addUpdateListener(listener)
                        cornerAnimator.setDuration(400)
                        cornerAnimator.interpolator = fastOutExtraSlowInInterpolator()
                    }
                    cornerAnimator.start()

                    // The last segment is pinned by end gravity and needs no margin. Other
                    // positions use left gravity plus a left margin.
                    if (position == segmentCount - 1) {
                        val layoutParams: FrameLayout.LayoutParams =
                            indicator.getLayoutParams() as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.RIGHT or Gravity.END
                        indicator.setLayoutParams(layoutParams)

                    } else {
                        val layoutParams: FrameLayout.LayoutParams =
                            indicator.getLayoutParams() as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.LEFT
                        indicator.setLayoutParams(layoutParams)

                        // The same params object is read back as MarginLayoutParams, so the
                        // gravity and the margin end up on one instance.
                        val marginLayoutParams: ViewGroup.MarginLayoutParams =
                            indicator.getLayoutParams() as ViewGroup.MarginLayoutParams
                        // The left margin is set to the new segment's getLeft(), its offset within
                        // its parent layout.
                        marginLayoutParams.leftMargin = (segments.get(callback.selected) as GelcapSegmentView).getLeft()
                        indicator.setLayoutParams(marginLayoutParams)

                    }
                    Log.d("TAG", "linear width " + callback.linearLayout.getWidth())
                    Log.d("TAG", "right " + nextChip.getRight())
                    Log.d("TAG", "left  " + nextChip.getLeft())

                }

            }
            2-> {
                // Here position is the comment's index in the list this listener was built for.
                val item = callback as ThreadCommentItem
                val model: ThreadCommentUiModel = item.model
                val comment: ThreadComment = model.comment
                // An expanded comment reports its id and position to be collapsed. A collapsed one
                // reports only its id to be expanded.
                if (!model.collapsed) {
                    item.dispatchLambda?.invoke(comment.id, position)
                } else {
                    item.forumThreadResponseHandler?.invoke(comment.id)
                }
            }
            else->(callback as EpisodeItem).run { externalLinks.invoke(streamingOn[position]) }
    }
}
}
