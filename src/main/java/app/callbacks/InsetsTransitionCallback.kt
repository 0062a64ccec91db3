/*
 * Serves two unrelated callbacks that share the same three constructor values. As a window insets
 * listener, it remembers the largest IME height seen in a shared IntRef and lifts the pager
 * dialog's page input above that height. The first time the IME shows, it also runs a container
 * transform from the card to the input and hides the page indicator. As a critical section for the
 * upload synchronization guard, it asks the uploader's job scheduler to schedule the transport
 * context again with the attempt number after offset.
 */
package app.callbacks

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFade
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialog
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialogDoOnEndListener

/**
 * Window insets listener for the pager dialog and critical section for the upload scheduler.
 *
 * As insets listener: [target] holds the largest IME height seen, [argument] is the [PagerDialog]
 * and [offset] is passed to the transition end listener.
 * As critical section: [target] is the [Uploader], [argument] the [TransportContext],
 * and the scheduler gets [offset] + 1.
 */
class InsetsTransitionCallback(
    val target: Any?,
    val offset: Int,
    val argument: Any?,
) : OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Every path returns the insets unchanged, so child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val height = target as Ref.IntRef

        val dialog = argument as PagerDialog
        val binding = dialog.binding

        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

        val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        Log.d("TAG", "navHeight $navHeight")
        Log.d("TAG", "imeHeight $imeHeight")

        // The stored height only grows: after 0, then 300, then 0, it stays 300. A closing
        // keyboard therefore leaves the margin where the open keyboard put it.
        if (height.element < imeHeight) height.element = imeHeight

        // A stored height of zero, or anything under 150 such as 120, returns early and leaves the
        // layout as it is.
        if (height.element == 0) {
            return insets
        }

        if (height.element < 150) {
            return insets
        }

        val keyboardHeight = height.element

        with(InsetsUtility) {
            // The bottom margin is the remembered keyboard height plus what dpToPx gives for 16.
            // With a height of 300, the margin is 300 plus that converted value.
            binding.pageInput.setMargins(
                bottom = keyboardHeight + with(Helper) { 16.dpToPx }.toInt()
            )
        }

        // Hide/show views
        if (imeVisible && !dialog.inputVisible) {
            // inputVisible is set before the transition starts, so later inset passes while the
            // keyboard stays up skip this block until inputVisible is cleared.
            val shownHeight = height.element
            dialog.inputVisible = true

            // Animation
            val transform = MaterialContainerTransform().apply {
                startView = binding.card
                endView = binding.pageInput

                startShapeAppearanceModel = binding.card.shapeAppearanceModel
                endShapeAppearanceModel = binding.pageInput.shapeAppearanceModel

                this.addTarget(endView as TextInputLayout)

                setPathMotion(MaterialArcMotion())

                // A scrim color of 0 is fully transparent, so the transform dims nothing behind
                // it.
                scrimColor = 0
            }

            val fade = MaterialFade().apply {
                addTarget(binding.pageIndicator)
            }

            val set = TransitionSet().apply {
                addTransition(transform)
                addTransition(fade)

                addListener(PagerDialogDoOnEndListener(shownHeight, dialog, offset))
            }

            // The delayed transition has to begin before the visibility changes below so that it
            // captures them as the scene change to animate.
            TransitionManager.beginDelayedTransition(binding.rootLayout, set)

            binding.pageIndicator.visibility = View.GONE
            binding.pageInput.visibility = View.VISIBLE
        }

        return insets
    }

    /**
     * Schedules the attempt after offset, so offset 2 schedules attempt 3, with force set to
     * false, and returns null as the guard's result.
     */
    override fun execute(): Any? {
        val uploader = target as Uploader
        val transportContext = argument as TransportContext

        (uploader.libraryField("workScheduler") as JobInfoScheduler).schedule(transportContext, offset + 1, false)
        return null
    }

}
