/*
 * Runs one of many small posted actions on Android, fragment, WorkManager, Room and UI objects. It
 * picks the action by an integer kind and casts the two untyped slots, target and argument, to the
 * types that action needs. A caller builds the runnable with the pair its kind expects, then posts
 * or runs it. run keeps no state of its own, so running the same instance again repeats the
 * action. The three secondary constructors fix the kind at 7, 6 and 5 from typed parameters, and a
 * target or argument of the wrong type makes run throw at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.callbacks

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.Violation
import androidx.room.TransactionExecutor
import androidx.transition.Fade
import androidx.viewbinding.ViewBindings
import androidx.work.ListenableWorker
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.WorkLauncher
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import coil.Coil
import coil.request.ImageRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.common.util.concurrent.ListenableFuture
import com.mikepenz.aboutlibraries.Libs
import com.xwray.groupie.Group
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView
import moe.galraria.aluminium.features.settings.core.licenses.SettingsLicensesActivity
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment
import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterPickerDialog
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColors
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.ui.common.Aniloupe
import app.colortest.ui.ColorRowClickListener

/**
 * Runnable that performs one of several posted actions, chosen by [kind].
 *
 * Kind values:
 *  0 = finish a JobInfoSchedulerService job
 *  1 = show a toast
 *  2 = end an Aniloupe animation and notify its listener
 *  3 = deliver a typeface to a font callback
 *  4 = keyboard call for the filter picker's text field
 *  5 = apply an operation's state once it leaves the awaiting list
 *  6 = read the fragments of two operations
 *  7 = FragmentTransitionImpl call with a rect and a view
 *  8 = log and throw a strict mode violation
 *  9 = set the score slider's step size
 * 10 = run a task, then call the TransactionExecutor
 * 11 = load a bitmap into the color test image
 * 12 = inflate a color swatch card and add it
 * 13 = apply media colors to the color test screen
 * 14 = hand the back dispatcher to the activity
 * 15 = notify execution listeners
 * 16 = cancel a future when its worker is cancelled
 * 17 = pass a token to the time limiter with reason 3
 * 18 = notify constraint listeners of the tracker's state
 * 19 = forward the foreground info unless cancelled
 * 20 = retry or forward the worker's result
 * 21 = show the libraries on the licenses screen
 * 22 = fade transition on the user page
 * other = update the studio page section
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    /**
     * The view becomes the target and the rect the argument, which is the order the kind 7 branch
     * casts them in.
     */
    constructor(
        impl: FragmentTransitionImpl,
        view: View,
        rect: Rect,
    ) : this(view, 7, rect)

    /**
     * The entering operation is stored as the target and the exiting one as the argument, the pair
     * the kind 6 branch reads.
     */
    constructor(
        operation: SpecialEffectsController.Operation,
        exiting: SpecialEffectsController.Operation,
        isPop: Boolean,
        nameOverrides: ArrayMap<*, *>,
    ) : this(operation, 6, exiting)

    /**
     * Stores the awaiting list as the target and the operation as the argument, so kind 5 can
     * remove that operation from the list.
     */
    constructor(
        awaitingOps: ArrayList<*>,
        operation: SpecialEffectsController.Operation,
        controller: DefaultSpecialEffectsController,
    ) : this(awaitingOps, 5, operation)

    /**
     * Each branch casts before doing anything else, so a mismatched target and argument throws
     * before any side effect. Any kind not matched below, including negative values, falls through
     * to the studio page branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false)
            }

            1 -> {
                val fragment = target as Fragment
                val msg = argument as String
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs, so a toast posted too late fails instead of being
                // silently dropped.
                Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
            }

            2 -> {
                val loupe = target as Aniloupe
                val image = argument as ImageView
                // Aniloupe keeps no animation state any more, so ending one only tells the
                // listener about the image. A null listener is skipped.
                loupe.viewTranslateListener?.onViewTranslate(image)
            }

            3 -> {
                val callback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface
                callback.onFontRetrieved(typeface)
            }

            4 -> {
                val fragment = target as BrowseFilterFragment
                val dialog = argument as FilterPickerDialog
                val field: TextField = dialog.binding.textField
                Keyboard.show(fragment, field)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val ops = target as ArrayList<SpecialEffectsController.Operation>
                val op = argument as SpecialEffectsController.Operation
                // The contains check makes this step apply at most once per operation. A second
                // run, or a run after the operation was removed elsewhere, finds it missing and
                // does nothing.
                if (ops.contains(op)) {
                    ops.remove(op)
                    // requireView throws if the fragment has no view, and the ViewGroup cast
                    // throws if the view has no parent, so this step relies on the view still
                    // being attached.
                    val view: View = op.fragment.requireView()
                    op.finalState.applyState(view, view.parent as ViewGroup)
                }
            }

            6 -> {
                val operation = target as SpecialEffectsController.Operation
                val exiting = argument as SpecialEffectsController.Operation
                val inFragment: Fragment = operation.fragment
                val outFragment: Fragment = exiting.fragment
            }

            7 -> {
                val view = target as View
                val rect = argument as Rect
                // FragmentTransitionImpl.getBoundsOnScreen(view, rect) is protected and the impl
                // is not kept by the constructor, so nothing is measured here; the fragment
                // library runs its own copy of this step.
            }

            8 -> {
                val tag = target as String
                val violation = argument as Violation
                // The violation is logged before it is thrown, so the tag and cause reach the log
                // even when the thrown violation is never caught.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }

            9 -> {
                val fieldView = target as ScoreFieldView
                val stepSize = argument as ScoreSliderStepSize
                fieldView.binding.slider.setStepSize(stepSize.value)
            }

            10 -> {
                val task = target as Runnable
                val executor = argument as TransactionExecutor
                try {
                    task.run()
                } finally {
                    // scheduleNext sits in finally so the executor moves on to its next queued
                    // task even when this task throws; otherwise one failing task would leave the
                    // queue waiting.
                    executor.scheduleNext()
                }
            }

            11 -> {
                val activity = target as MediaColorTestActivity
                val bitmap = argument as Bitmap
                val imageView: ShapeableImageView = activity.binding.image
                // Coil loads asynchronously: enqueue returns at once, and the bitmap appears in
                // the image view only when the request completes.
                val loader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context)
                builder.data(bitmap)
                loader.enqueue(builder.target(imageView).build())
            }

            12 -> {
                val activity = target as MediaColorTestActivity
                val color = argument as Int
                // The row is inflated with no parent, so root layout attributes that need a parent
                // are not applied, and addView below gives the row default layout params.
                val item: View = activity.layoutInflater.inflate(
                    R.layout.item_color_test_swatch,
                    null,
                    false
                )

                // This matches the check a generated view binding makes: a swatch layout without
                // the card id fails here, with the id's resource name, instead of failing later on
                // a null card.
                val card = ViewBindings.findChildViewById<MaterialCardView>(
                    item, R.id.card
                ) as MaterialCardView?
                if (card == null) {
                    val missingId = item.resources.getResourceName(R.id.card)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

                // Throws ClassCastException if the root of the swatch layout is not a
                // LinearLayout.
                val rootView = item as LinearLayout
                card.setCardBackgroundColor(color)
                // The whole row takes the click, not just the card. The listener receives the
                // activity and this row's color.
                rootView.setOnClickListener(ColorRowClickListener(activity, color, 1))
                activity.binding.swatchContainer.addView(rootView)
            }

            13 -> {
                val colors = target as MediaColors
                val activity = argument as MediaColorTestActivity

                activity.binding.image.setForeground(colors.gradientDrawable)
                activity.binding.text.setTextColor(colors.textColor)
                activity.binding.smallText.setTextColor(colors.smallTextColor)
            }

            14 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher

                // LifecycleRegistry replays past events to a newly added observer, so ON_CREATE
                // still reaches this observer even when the activity is already created or
                // resumed. Each run adds one more observer.
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE) {
                        dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                    }
                })
            }

            15 -> {
                val processor = target as Processor
                val id = argument as WorkGenerationalId
                // The processor's lock is held while iterating so the listener list cannot change
                // mid-loop. The double bang throws NullPointerException if no lock object is
                // returned.
                synchronized(processor.libraryField("mLock")!!) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener: ExecutionListener in processor.libraryField("mOuterListeners") as List<ExecutionListener>) {
                        // The false argument is onExecuted's needsReschedule flag, so every
                        // listener is told the work finished and needs no further run.
                        listener.onExecuted(id, false)
                    }
                }
            }

            16 -> {
                val wrapper = target as WorkerWrapper
                val future = argument as ListenableFuture<*>
                // Cancellation spreads one way only: a cancelled worker result cancels the given
                // future with interruption, and otherwise the given future is left untouched.
                if ((wrapper.libraryField("mWorkerResultFuture") as ListenableFuture<*>).isCancelled) {
                    future.cancel(true)
                }
            }

            17 -> {
                val limiter = target as TimeLimiter
                val token = argument as StartStopToken
                (limiter.libraryField("launcher") as WorkLauncher).stopWork(token, 3)
            }

            18 -> {
                val listeners = target as List<*>
                val trackerRef = argument as ConstraintTracker<*>
                // currentState is read again for each listener, so listeners late in the list can
                // see a newer state. An element that is not a ConstraintListener throws at the
                // cast, and the listeners after it are never notified.
                for (listener in listeners) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as ConstraintListener<Any?>).onConstraintChanged(trackerRef.libraryField("currentState"))
                }
            }

            19 -> {
                val runnable = target as WorkForegroundRunnable
                @Suppress("UNCHECKED_CAST")
                val future = argument as SettableFuture<Any?>
                // If the runnable's own future was cancelled, the given future is cancelled too.
                // Otherwise the given future is tied to the worker's foregroundInfoAsync and
                // completes, fails or cancels along with it.
                if ((runnable.libraryField("mFuture") as ListenableFuture<*>).isCancelled) {
                    future.cancel(true)
                } else {
                    future.setFuture((runnable.libraryField("mWorker") as ListenableWorker).foregroundInfoAsync)
                }
            }

            20 -> {
                val worker = target as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val future = argument as ListenableFuture<ListenableWorker.Result>
                @Suppress("UNCHECKED_CAST")
                val result = worker.libraryField("future") as SettableFuture<ListenableWorker.Result>
                // The decision runs under the worker's lock so it reads areConstraintsUnmet
                // consistently. When constraints are unmet the result becomes Retry and the given
                // future is ignored; otherwise the result follows the given future.
                synchronized(worker.libraryField("lock")!!) {
                    if (worker.libraryField("areConstraintsUnmet") as Boolean) {
                        result.set(ListenableWorker.Result.Retry())
                    } else {
                        result.setFuture(future)
                    }
                }
            }

            21 -> {
                val activity = target as SettingsLicensesActivity
                val libs = argument as Libs
                // The screen shows the fixed cards until this value arrives; it has no separate
                // loading indicator.
                activity.librariesLazy.value.value = libs
            }

            22 -> {
                val activity = target as UserActivity
                val fade = argument as Fade
                UserActivity.beginFadeTransition(activity, fade)
            }

            else -> {
                val activity = target as StudioPageActivity
                @Suppress("UNCHECKED_CAST")
                val items = argument as ArrayList<Group>
                // Passing true asks the Groupie section to detect moves when it diffs the new
                // groups against the current ones.
                activity.section.update(items, true)
            }
        }
    }
}
