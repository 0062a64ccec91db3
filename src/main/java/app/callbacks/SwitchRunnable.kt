package app.callbacks

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentDialog
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.app.ActivityCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.transition.ArcMotion
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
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
        // Any opcode outside 0..20 falls to the last branch, which casts target to
        // AndroidComposeView.
        when (opcode) {
            0 -> {
                target as WorkInitializer
                (target.d as SQLiteEventStore).Q(SwitchTask(3, target))
            }

            1 -> {
                (target as ValueAnimator?)?.start()
            }

            2 -> {
                target as ContextDialog

                // The menu layout is updated before the transform is built, so the transform
                // captures the updated layout.
                target.updateMenuLayout()

                val transform = MaterialContainerTransform().apply {
                    a0 = target.binding.previewImage
                    b0 = target.binding.previewCard
                    c0 = target.binding.previewImage.shapeAppearanceModel
                    d0 = target.binding.previewCard.shapeAppearanceModel
                    u = MotionUtils.c(target.context, Duration.longDuration1, 500).toLong()
                    Z = target.previewSlots
                    e0 = target.progressThresholds
                    b(b0 as MaterialCardView)
                    v = target.context.resolveInterpolator(
                        Interpolator.emphasizedDecelerateInterpolator
                    )
                    Y = 0
                    a(RunPreviewStartListener(target))
                    a(RunPreviewEndListener(target))
                }

                // The transition is started before previewCard becomes visible, so that visibility
                // change is what gets animated. Reversing the two lines would show the card
                // without animation.
                TransitionManager.a(target.binding.rootView, transform)
                target.binding.previewCard.setVisibility(View.VISIBLE)
            }

            3 -> {
                target as GelcapView

                val indicatorView = target.cardIndicator
                Log.d("TAG", "measuredWidth ${target.measuredWidth}")
                // Integer division: width 1000 over 3 segments gives 333, and the 1px remainder is
                // left uncovered. A segmentCount of 0 throws ArithmeticException.
                val indicatorWidth = target.measuredWidth / target.segmentCount
                indicatorView.setLayoutParams(
                    FrameLayout.LayoutParams(indicatorWidth, FrameLayout.LayoutParams.MATCH_PARENT)
                )
            }

            4 -> {
                target as CarouselLayoutManager
                target.h1()
            }

            5 -> {
                target as BrowseMediaActivity

                val recyclerView = target.binding.recyclerView

                // Only runs when H is non-empty; with none present there is nothing to refresh.
                if (recyclerView.H.size != 0) {
                    val layoutManager = recyclerView.F
                    layoutManager?.m("Cannot invalidate item decorations during a scroll or layout")
                    recyclerView.V()
                    recyclerView.requestLayout()
                }
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                target as ArrayList<View>
                FragmentTransition.a(4, target)
            }

            7 -> {
                target as ProcessLifecycleOwner
                val lifecycleRegistry = target.t
                // s is set before ON_PAUSE and checked again after it. ON_STOP is only dispatched
                // if nothing during ON_PAUSE handling cleared s.
                target.s = true
                lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE)
                if (target.s) {
                    lifecycleRegistry.f(Lifecycle.Event.ON_STOP)
                }
            }

            8 -> {
                target as TextInputLayout
                target.v.requestLayout()
            }

            9 -> {
                target as ImageViewerActivity
                ActivityCompat.startPostponedEnterTransition(target)
            }

            10 -> {
                target as TabbedImageViewerActivity
                ActivityCompat.startPostponedEnterTransition(target)
            }

            11 -> {
                target as ComponentDialog
                ComponentDialog.b(target)
            }

            12 -> {
                target as ImageView
                target.apply {
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            13 -> {
                target as CheckBox
                target.apply {
                    alpha = 1f
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            14 -> {
                target as CoroutineWorker

                // Only a cancelled x triggers n(null); otherwise nothing happens.
                if (target.x.isCancelled) {
                    target.w.n(null)
                }
            }

            15 -> {
                target as MediaList2Activity

                val binding = target.binding

                // Offsets bottomView down by its own height. An unmeasured view has height 0, so
                // it stays in place.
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

                // A cancelled worker gets no result here. Every other path below completes with
                // exactly one Failure or Retry, or hands off to the delegate's callback.
                if (!target.z.isCancelled) {
                    val delegateClassName = target.t.b.a[
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
                    ] as? String
                    val logger = Logger.d()
                    // A missing or empty class-name argument fails immediately rather than
                    // retrying, since a retry would read the same input data.
                    if (delegateClassName.isNullOrEmpty()) {
                        logger.b(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                        target.z.j(ListenableWorker.Result.Failure())
                    } else {
                        target.A =
                            target.t.f.b(
                                target.s,
                                delegateClassName,
                                target.w
                            )

                        // The factory may return null for an unknown class. That is treated like a
                        // missing name: a permanent Failure.
                        if (target.A == null) {
                            logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                            target.z.j(ListenableWorker.Result.Failure())
                        } else {
                            val workManagerImpl =
                                WorkManagerImpl.b(target.s)
                            val workSpec =
                                (workManagerImpl.c
                                    .B() as WorkSpecDao_Impl).i(
                                    target.t.a.toString()
                                )
                            // No stored spec for this worker's id means there are no constraints
                            // to track, so the work fails.
                            if (workSpec == null) {
                                target.z.j(ListenableWorker.Result.Failure())
                            } else {
                                val workConstraintsTrackerImpl =
                                    androidx.work.impl.constraints.WorkConstraintsTracker(
                                        workManagerImpl.j
                                    )

                                val mainCoroutineDispatcher =
                                    (workManagerImpl.d as WorkManagerTaskExecutor).b

                                val workConstraintsCoordinatorImpl =
                                    WorkConstraintsTrackerKt.a(
                                        workConstraintsTrackerImpl,
                                        workSpec,
                                        mainCoroutineDispatcher,
                                        target
                                    )
                                // This is registered before any outcome is set, so the opcode 18
                                // runnable (n(null) on the coordinator) fires on every path below,
                                // Retry included. SynchronousExecutor runs it on the completing
                                // thread.
                                target.z.a(
                                    SwitchRunnable(18, workConstraintsCoordinatorImpl),
                                    SynchronousExecutor()
                                )

                                if (workConstraintsTrackerImpl.a(workSpec)) {
                                    logger.a(
                                        ConstraintTrackingWorkerKt.a,
                                        "Constraints met for delegate $delegateClassName"
                                    )
                                    try {
                                        // A is non-null here because the null case was handled
                                        // above.
                                        val listenableFuture = target.A!!.c()
                                        listenableFuture.a(
                                            PairedSwitchRunnable(target, 20, listenableFuture),
                                            target.t.d
                                        )
                                    } catch (t: Throwable) {
                                        val message =
                                            "Delegated worker " + delegateClassName + " threw exception in startWork."
                                        // Only LogcatLogger is handled here. Any other Logger
                                        // implementation would throw ClassCastException inside
                                        // this catch.
                                        if ((logger as Logger.LogcatLogger).c <= Log.DEBUG) {
                                            Log.d(
                                                ConstraintTrackingWorkerKt.a,
                                                message,
                                                t
                                            )
                                        }
                                        // y is read under the same lock on x, so the choice
                                        // between Retry and Failure sees a consistent value.
                                        synchronized(target.x) {
                                            if (target.y) {
                                                logger.a(
                                                    ConstraintTrackingWorkerKt.a,
                                                    "Constraints were unmet, Retrying."
                                                )
                                                target.z.j(ListenableWorker.Result.Retry())
                                            } else {
                                                target.z.j(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(
                                        ConstraintTrackingWorkerKt.a, "Constraints not met for delegate $delegateClassName. Requesting retry."
                                    )
                                    // Unmet constraints request a Retry, not a Failure, so the
                                    // work is rescheduled.
                                    target.z.j(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
            }

            18 -> {
                target as JobImpl
                target.n(null)
            }

            19 -> {
                target as RippleHostView
                RippleHostView.a(target)
            }

            20 -> {
                target as ActivityUserBinding

                val data = 16
                val transition = AutoTransition().apply {
                    Q(fastOutExtraSlowInInterpolator())
                    I(ArcMotion())
                    P(500L)
                }
                // The transition must start before the margin, orientation and weight changes
                // below, or they apply instantly.
                target.rootView.let { TransitionManager.a(it, transition) }
                target.apply {
                    cornerView.layoutParams = (cornerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = Helper.dpToPx(data).toInt()
                        marginEnd = Helper.dpToPx(data).toInt()
                    }
                    headerLayout.setOrientation(LinearLayout.HORIZONTAL)
                    // Width 0 with weight 1 makes expandingView take the remaining horizontal
                    // space once the header is horizontal.
                    expandingView.layoutParams = (expandingView.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1f
                        width = 0
                    }
                    expandingView.updatePadding(bottom = Helper.dpToPx(4).toInt())
                }
            }

            else -> {
                (target as AndroidComposeView).run {
                    // G0 is cleared before the check, so it is false even when the exception below
                    // is thrown.
                    G0 = false
                    val hoverEvent = A0
                    // Action 10 is ACTION_HOVER_EXIT. A0 must be non-null, or !! throws
                    // NullPointerException.
                    if (hoverEvent!!.actionMasked != 10) {
                        throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                    }
                    F(hoverEvent)
                }
            }
        }
    }
}
