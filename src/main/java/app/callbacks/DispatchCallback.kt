/*
 * Implements four callback interfaces in one class: the constructor's target and payload are cast
 * to whatever each branch expects, and kind picks the branch. As a datatransport critical section
 * it either deletes a batch of persisted events or records dropped-event counts. As an insets
 * listener it either sets a filter dialog's bottom margin or applies an Insetter's padding and
 * margin sides. As a cancel listener it ends an animator, and as a toolbar listener it opens the
 * forum search screen with a shared-element transition. A target or payload of the wrong type
 * fails with a ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.motion.MotionUtils
import convenience.resources.Token
import convenience.resources.getInterpolator
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.SideApply
import dev.chrisbanes.insetter.ViewState
import kotlin.jvm.internal.Ref
import kotlin.math.max
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.featuresexp.browse.picker.ui.FilterPickerDialog
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment
import moe.galraria.convenience.Duration
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

// One class serving several callbacks; [kind] selects which behaviour runs.
class DispatchCallback(val target: Any, val kind: Int, val payload: Any): SynchronizationGuard.CriticalSection<Any?>, OnApplyWindowInsetsListener, CancellationSignal.OnCancelListener, Toolbar.OnMenuItemClickListener  {
    /**
     * Runs inside the guard's critical section. Kind 0 deletes events; every other kind records
     * dropped counts.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = target as Uploader
                val list = payload as Iterable<PersistedEvent>
                // The event store is read from the uploader by field name, so its SQL helpers can
                // be called directly.
                val store = uploader.libraryField("eventStore") as SQLiteEventStore

                // With an empty batch no statement is built, so no DELETE runs with an empty id
                // list.
                if (list.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + store.libraryCall("toIdList", list)
                    (store.libraryCall("getDb") as SQLiteDatabase).compileStatement(query).execute()
                }
            }
            else -> {
                // Any kind other than 0 lands here, so the payload must be a map from string keys
                // to counts.
                val uploader = target as Uploader
                val map = payload as HashMap<String, Int>

                // Each entry is recorded separately with its count widened to Long and the key
                // passed as the log source. For example, {"a" to 3} records 3 dropped events for
                // "a".
                for ((k, v) in map) {
                    (uploader.libraryField("clientHealthMetricsStore") as SQLiteEventStore).recordLogEventDropped((v as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD, k
                    )
                }
            }
        }
        // The critical-section result carries no value for either branch.
        return null
    }

    /**
     * Kind 2 handles the filter dialog; every other kind runs the Insetter logic.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        when(kind){
            2 -> {
                // While this shared flag is true, the margin is left as it is.
                val owner = target as Ref.BooleanRef
                val dialog = payload as FilterPickerDialog

                val ime = compat.getInsets(WindowInsetsCompat.Type.ime())
                val nav = compat.getInsets(WindowInsetsCompat.Type.navigationBars())

                // The bottom margin is 16dp plus whichever of the navigation bar or keyboard is
                // taller, since an open keyboard covers the navigation bar. At 2.75 density with
                // nav 132px and ime 0 this gives 44 + 132 = 176px; with a 900px keyboard it gives
                // 944px.
                if (!owner.element){
                    dialog.binding.bottomContainer

                        .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = with(Helper) { 16.dpToPx }.toInt() + max(nav.bottom, ime.bottom)
                        }
                }

                // The insets are returned unconsumed, so children still receive them.
                return compat
            }
            else -> {
                val insetter = target as Insetter
                // The view state holds the view's starting paddings and margins, and the insets
                // are added to these.
                val state = payload as ViewState

                // Copy over the insets
                Insetter::class.java.getDeclaredField("lastWindowInsets").apply { isAccessible = true }
                    .set(insetter, WindowInsetsCompat(compat))

                // Checking the log level first means the message string is only built when debug
                // logging is on.
                if (Log.isLoggable("Insetter", Log.DEBUG)) {
                    Log.d(
                        "Insetter",
                        "applyInsetsToView. View: $view. Insets: $compat. State: $state"
                    )
                }

                // First we'll apply any padding edges
                (insetter.libraryField("paddingTypes") as SideApply).minus(insetter.libraryField("currentlyDeferredTypes") as Int).apply {
                    // Deferred types are removed first. If no side has any types left, padding is
                    // left untouched.
                    if ((left or top or right or bottom) == 0) return@apply

                    // On each side, 0 keeps the view's current padding. Otherwise the inset for
                    // that side's types is added to the initial padding, so repeated calls do not
                    // stack. Example: a status bar of 63 plus an initial top padding of 8 gives
                    // 71.
                    val paddingLeft = when (left) {
                        0 -> view.paddingLeft
                        else -> compat.getInsets(left).left + state.paddings.left
                    }

                    val paddingTop = when (top) {
                        0 -> view.paddingTop
                        else -> compat.getInsets(top).top + state.paddings.top
                    }

                    val paddingRight = when (right) {
                        0 -> view.paddingRight
                        else -> compat.getInsets(right).right + state.paddings.right
                    }

                    val paddingBottom = when (bottom) {
                        0 -> view.paddingBottom
                        else -> compat.getInsets(bottom).bottom + state.paddings.bottom
                    }

                    view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }

                // Then the margin edges
                (insetter.libraryField("marginTypes") as SideApply).minus(insetter.libraryField("currentlyDeferredTypes") as Int).apply {
                    // As with padding, margins are skipped when no side has non-deferred types.
                    if ((left or top or right or bottom) == 0) return@apply
                    val lp = view.layoutParams
                    // Margins can only be set on MarginLayoutParams, so any other layout params
                    // fail fast here.
                    if (lp !is ViewGroup.MarginLayoutParams) {
                        throw IllegalArgumentException("Margin window insets handling requested but View's LayoutParams do not extend MarginLayoutParams")
                    }

                    // Each side uses the same rule as padding, but starts from the initial margins
                    // in the state.
                    val left = when (this.left) {
                        0 -> lp.leftMargin
                        else -> compat.getInsets(this.left).left + state.margins.left
                    }

                    val top = when (this.top) {
                        0 -> lp.topMargin
                        else -> compat.getInsets(this.top).top + state.margins.top
                    }

                    val right = when (this.right) {
                        0 -> lp.rightMargin
                        else -> compat.getInsets(this.right).right + state.margins.right
                    }

                    val bottom = when (this.bottom) {
                        0 -> lp.bottomMargin
                        else -> compat.getInsets(this.bottom).bottom + state.margins.bottom
                    }

                    // Assigning layoutParams triggers a layout request, so it only happens when a
                    // margin actually changed. This avoids a new layout pass on every insets
                    // dispatch.
                    if (left != lp.leftMargin ||
                        top != lp.topMargin ||
                        right != lp.rightMargin ||
                        bottom != lp.bottomMargin
                    ) {
                        lp.setMargins(left, top, right, bottom)
                        view.layoutParams = lp
                    }
                }
                return compat
            }
        }
    }

    /**
     * This runs for every kind, with the animator as target and the fragment operation as payload.
     */
    override fun onCancel() {
        val animator = target as Animator
        val operation = payload as SpecialEffectsController.Operation

        // Ending the animator, rather than just stopping it, jumps it to its final values, so the
        // view is left in its finished state.
        animator.end()

        // Level 2 is Log.VERBOSE, so the message only appears when FragmentManager verbose logging
        // is enabled.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $operation has been canceled."
            )
        }
    }

    /**
     * Kind 5 serves ForumBrowseFragment and every other kind serves ForumBrowse2Fragment. Both
     * open ForumSearchFragment in the same way and differ only in where the duration and easing
     * tokens come from.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(kind){
            5 -> {
                val fragment = target as ForumBrowseFragment
                // The payload is the toolbar's search item view, which becomes the shared element.
                val view = payload as ActionMenuItemView

                return when (item.itemId) {
                    R.id.search -> {
                        val forumSearch = ForumSearchFragment()

                        // ChangeTransform and ChangeBounds run together, so the item's position,
                        // size and transform animate as one.
                        forumSearch.setSharedElementEnterTransition(TransitionSet().apply {
                            setOrdering(TransitionSet.ORDERING_TOGETHER)
                            addTransition(ChangeTransform())
                            addTransition(ChangeBounds())
                            // The theme's long duration is used, falling back to 500ms when the
                            // attribute is not set.
                            setDuration(
                                MotionUtils.resolveThemeDuration(
                                    fragment.requireContext(),
                                    Duration.longDuration1,
                                    500
                                ).toLong()
                            )
                            setInterpolator(
                                resolveInterpolator(
                                    fragment.requireContext(),
                                    Interpolator.emphasizedInterpolator
                                )
                            )
                        })

                        (fragment.requireActivity() as MainActivity).hideBottomNav()

                        // The bottom navigation is hidden before the transaction is committed.
                        fragment.requireActivity().supportFragmentManager.beginTransaction().run {
                            // Reordering lets the fragment manager optimise the replace, which
                            // shared-element transitions need in order to run.
                            setReorderingAllowed(true)
                            // The search item view is paired with the name "search", so the
                            // incoming fragment needs a view with that transition name for the
                            // animation to connect.
                            addSharedElement(view, "search")
                            replace(R.id.fragmentContainer, forumSearch, "ForumFragment")
                            // Adding to the back stack means Back restores the browse fragment.
                            addToBackStack("ForumFragment")
                            commit()
                        }
                        // True marks the click as handled; false at 234 leaves other items for
                        // other handlers.
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                // This mirrors the kind 5 branch, so a change to the search transition has to be
                // made in both places.
                val fragment = target as ForumBrowse2Fragment
                val view = payload as ActionMenuItemView

                return when (item.itemId) {
                    R.id.search -> {
                        val forumSearch = ForumSearchFragment()

                        forumSearch.setSharedElementEnterTransition(TransitionSet().apply {
                            setOrdering(TransitionSet.ORDERING_TOGETHER)
                            addTransition(ChangeTransform())
                            addTransition(ChangeBounds())
                            // Here the duration and easing come from the Token resources instead.
                            setDuration(
                                MotionUtils.resolveThemeDuration(
                                    fragment.requireContext(),
                                    Token.duration.longDuration1,
                                    500
                                ).toLong()
                            )
                            setInterpolator(
                                getInterpolator(
                                    fragment.requireContext(),
                                    Token.easing.emphasizedInterpolator
                                )
                            )
                        })

                        (fragment.requireActivity() as MainActivity).hideBottomNav()

                        fragment.requireActivity().supportFragmentManager.beginTransaction().run {
                            setReorderingAllowed(true)
                            addSharedElement(view, "search")
                            replace(R.id.fragmentContainer, forumSearch, "ForumFragment")
                            addToBackStack("ForumFragment")
                            // The commit is asynchronous, so the fragment replacement happens
                            // after this handler returns.
                            commit()
                        }

                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
