/*
 * Runs one action on a single target, picked by opcode: opcodes 0 to 20 each have their own
 * branch, and any other value runs the else branch, which treats the target as an
 * AndroidComposeView. Each branch casts the target to the type it needs, so a target of the wrong
 * type fails with a cast exception. Many branches reach library members that are not public,
 * either through libraryField and libraryCall or, for RippleHostView, through reflection.
 * Instances keep no mutable state, so calling run again repeats the same action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentDialog
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.app.ActivityCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.transition.ArcMotion
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.card.MaterialCardView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MotionUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialContainerTransform
import kotlinx.coroutines.JobImpl
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.GelcapView
import moe.galraria.aluminium.core.presentation.RunPreviewEndListener
import moe.galraria.aluminium.core.presentation.RunPreviewStartListener
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.databinding.ActivityUserBinding
import moe.galraria.aluminium.databinding.ItemVoiceActorExpandableBinding
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity
import moe.galraria.convenience.Duration
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

// Runnable that performs one of several callbacks, selected by opcode, on the given target.
class SwitchRunnable(@JvmField val opcode: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                // The ListenerDispatcher built with opcode 3 and this initializer runs inside the
                // event store's runCriticalSection, not directly on the calling thread's own
                // terms.
                target as WorkInitializer
                (target.libraryField("guard") as SQLiteEventStore).runCriticalSection(ListenerDispatcher(3, target))
            }

            1 -> {
                (target as ValueAnimator?)?.start()
            }

            2 -> {
                target as ContextDialog

                // This runs before beginDelayedTransition, so the menu's layout change becomes
                // part of the captured start state and is not animated.
                target.updateMenuLayout()

                val transform = MaterialContainerTransform().apply {
                    startView = target.binding.previewImage
                    endView = target.binding.previewCard
                    startShapeAppearanceModel = target.binding.previewImage.shapeAppearanceModel
                    endShapeAppearanceModel = target.binding.previewCard.shapeAppearanceModel
                    // Uses the theme's duration attribute when it resolves, and 500 ms otherwise.
                    duration = MotionUtils.resolveThemeDuration(target.context, Duration.longDuration1, 500).toLong()
                    fadeMode = target.previewSlots
                    fadeProgressThresholds = target.progressThresholds
                    // Only the card is targeted, so other views under rootView change without this
                    // transform.
                    addTarget(endView as MaterialCardView)
                    interpolator = target.context.resolveInterpolator(
                        Interpolator.emphasizedDecelerateInterpolator
                    )
                    // A scrim color of 0 is fully transparent, so nothing behind the morph is
                    // darkened.
                    scrimColor = 0
                    addListener(RunPreviewStartListener(target))
                    addListener(RunPreviewEndListener(target))
                }

                // The transition must begin before the card becomes visible; the visibility change
                // is then recorded as the end state and animated from previewImage.
                TransitionManager.beginDelayedTransition(target.binding.rootView, transform)
                target.binding.previewCard.setVisibility(View.VISIBLE)
            }

            3 -> {
                target as GelcapView

                val indicatorView = target.cardIndicator
                Log.d("TAG", "measuredWidth ${target.measuredWidth}")
                // Integer division drops the remainder: a width of 301 over 3 segments gives 100,
                // leaving 1 px uncovered. A segmentCount of 0 throws ArithmeticException.
                val indicatorWidth = target.measuredWidth / target.segmentCount
                indicatorView.setLayoutParams(
                    FrameLayout.LayoutParams(indicatorWidth, FrameLayout.LayoutParams.MATCH_PARENT)
                )
            }

            4 -> {
                target as CarouselLayoutManager
                target.libraryCall("refreshKeylineState")
            }

            5 -> {
                target as BrowseMediaActivity

                val recyclerView = target.binding.recyclerView

                // Does nothing when the list has no item decorations; otherwise marks their insets
                // dirty and requests a layout.
                recyclerView.invalidateItemDecorations()
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                target as ArrayList<View>
                // Every view in the list is set to INVISIBLE.
                FragmentTransition.setViewVisibility(target, View.INVISIBLE)
            }

            7 -> {
                target as ProcessLifecycleOwner
                // ON_PAUSE goes out first when no activity is resumed. ON_STOP follows only when
                // no activity is started and the pause was sent.
                target.dispatchPauseIfNeeded()
                target.dispatchStopIfNeeded()
            }

            8 -> {
                target as TextInputLayout
                // When the layout has no EditText, nothing happens.
                target.editText?.requestLayout()
            }

            9 -> {
                target as ImageViewerActivity
                // Resumes the enter transition that this activity postponed.
                ActivityCompat.startPostponedEnterTransition(target)
            }

            // Same as opcode 9, but for the tabbed viewer.
            10 -> {
                target as TabbedImageViewerActivity
                ActivityCompat.startPostponedEnterTransition(target)
            }

            11 -> {
                target as ComponentDialog
                // The dispatcher's fallback, run when no callback takes the back press: the
                // plain Dialog back handling.
                (target.onBackPressedDispatcher.libraryField("fallbackOnBackPressed") as Runnable).run()
            }

            12 -> {
                target as ImageView
                target.apply {
                    // Restores the image to unscaled size.
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            13 -> {
                target as CheckBox
                target.apply {
                    // Restores the checkbox to full opacity and unscaled size.
                    alpha = 1f
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            14 -> {
                target as CoroutineWorker

                // Only a cancelled future cancels the job; otherwise nothing happens.
                if (target.future.isCancelled) {
                    // The job is cancelled with no cause.
                    target.job.cancel(null)
                }
            }

            15 -> {
                target as MediaList2Activity

                val binding = target.binding

                // Shifts bottomView down by its own measured height. For example, a 120 px tall
                // view gets translationY 120 and sits just below its laid-out spot. If the view
                // has not been measured yet, the height is 0 and there is no shift.
                binding.bottomView.translationY = binding.bottomView.getMeasuredHeight().toFloat()
            }

            16 -> {
                target as ItemVoiceActorExpandableBinding
                target.textMeta.setVisibility(
                    if (target.textTitle.getLineCount() == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }

            17 -> {
                target as ConstraintTrackingWorker
                // The worker's own setup: unless it is cancelled, it builds the delegate named in
                // its input data, tracks the delegate's constraints, and completes with exactly
                // one Failure or Retry or hands off to the delegate's result.
                target.libraryCall("setupAndRunConstraintTrackingWork")
            }

            18 -> {
                target as JobImpl
                // Cancels the job with no cause.
                target.cancel(null)
            }

            19 -> {
                target as RippleHostView
                // The ripple, if any, goes back to its resting state, and the pending reset is
                // cleared.
                (target.libraryField("ripple") as Drawable?)?.setState(target.libraryField("RestingState") as IntArray)
                // The field is written by reflection, so the view no longer holds a reset
                // runnable.
                RippleHostView::class.java.getDeclaredField("resetRippleRunnable").apply { isAccessible = true }
                    .set(target, null)
            }

            20 -> {
                target as ActivityUserBinding

                // 16 dp is used for both the bottom and end margins; dpToPx converts it, and toInt
                // truncates the result.
                val data = 16
                val transition = AutoTransition().apply {
                    setInterpolator(fastOutExtraSlowInInterpolator())
                    setPathMotion(ArcMotion())
                    setDuration(500L)
                }
                // The transition starts before any change below it, so the margin, orientation,
                // weight and padding changes all animate together over 500 ms, with moves
                // following arcs.
                target.rootView.let { TransitionManager.beginDelayedTransition(it, transition) }
                target.apply {
                    // Assigning layoutParams back to the view is what makes it request a new
                    // layout with the new margins.
                    cornerView.layoutParams = (cornerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = Helper.dpToPx(data).toInt()
                        marginEnd = Helper.dpToPx(data).toInt()
                    }
                    headerLayout.setOrientation(LinearLayout.HORIZONTAL)
                    // Once headerLayout is horizontal, weight 1 with width 0 lets expandingView
                    // take the space the other children leave free.
                    expandingView.layoutParams = (expandingView.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1f
                        width = 0
                    }
                    // Only the bottom padding changes, to 4 dp; the other sides keep their values.
                    expandingView.updatePadding(bottom = Helper.dpToPx(4).toInt())
                }
            }

            else -> {
                // The view's own hover-exit runnable: it clears the hover-exit flag, checks that the
                // last event is still ACTION_HOVER_EXIT (throwing IllegalStateException otherwise)
                // and sends it.
                ((target as AndroidComposeView).libraryField("sendHoverExitEvent") as Runnable).run()
            }
        }
    }
}
