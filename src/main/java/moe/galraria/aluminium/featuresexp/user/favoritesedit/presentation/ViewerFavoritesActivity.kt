/*
 * Hosts the pager of favourite lists and decides whether a back press should be intercepted. The
 * view model's edited set and tab position are combined into one flow, and each emission checks
 * the shown page and every cached page. Depending on the result it registers or releases the back
 * callback, using OnBackInvokedDispatcher from Android 13 and the BackPressedCallback on older
 * versions. An intercepted back press goes to handleBackPress, which jumps to a page with unsaved
 * changes, asks before discarding them, or leaves edit mode. Pages are always found through the
 * adapter's fragment map at the stored tab position.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.favorites.viewer.ViewerBackPressedHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.dev.convenience.collectFlow
import moe.galraria.aluminium.dev.BackPressedCallback
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ext.addOnPageSelectedListener
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment

@AndroidEntryPoint
class ViewerFavoritesActivity : Hilt_ViewerFavoritesActivity() {
    companion object {}

    val viewModel: ViewerFavoritesViewModel by viewModels()

    override val toolbarTitle = "Favourites"

    /**
     * Lazy, so the view model is only resolved when the adapter is first needed, not during
     * construction.
     */
    val adapter by lazy {
        ViewerEditorAdapter(
            viewModel.userId,
            supportFragmentManager
        )
    }

    override val pagerAdapter: PagerAdapter
        get() = adapter

    /**
     * Used only below Android 13, and created enabled.
     */
    val backPressedCallback = BackPressedCallback(ViewerBackPressedHandler(this, 0), true)

    /**
     * Lazy so one instance is kept, which lets a later unregister remove exactly the instance that
     * was registered.
     */
    val backInvokedCallback by lazy {
        OnBackInvokedCallback {
            handleBackPress()
        }
    }

    /**
     * If the shown page is not being edited but another cached page has unsaved changes, it
     * scrolls to that page and recurses. The recursion relies on the page change reaching
     * tabPosition first, so that currentFragment then returns the new page.
     */
    fun handleBackPress() {
        val currentFragment = currentFragment
        val editedFavorites = viewModel.editedFavorites.value
        if (currentFragment?.viewModel?.favoriteType == null || !editedFavorites.contains(
                currentFragment.viewModel.favoriteType
            )
        ) {
            // the current page is not in editing mode, expose another one that is
            val refs = adapter.fragments as Map<Int, Fragment>
            Log.d("vfa", "ref map ${refs}")
            val fragment =
                refs.values
                    .find { it is EditableFavoritesFragment && it.viewModel.hasChanges() }
            if (fragment != null && fragment is EditableFavoritesFragment) {
                binding.viewPager.setCurrentItem(
                    fragment.viewModel.favoriteType.ordinal,
                    true
                )
                handleBackPress()
            }

            return
        }

        // default path - current page edit, no other pages edit
        if (currentFragment != null && currentFragment.viewModel.hasChanges()) {
            // Unsaved edits on the shown page need confirmation before back can leave.
            BottomActionSheetBuilder(this)
                .apply {
                    title = "Discard changes?"
                    addDiscardAction {
                        // Interception is switched off first so that the re-dispatched back press
                        // is not routed here again.
                        setBackCallbackEnabled(false)
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                .show()
        } else {
            // There is nothing to discard, so the back press only ends edit mode and clears the
            // page's edit map.
            this.currentFragment?.viewModel?.let {
                it.isEdit = false
                it.editIdMap = emptyMap()
            }
        }
    }

    fun setBackCallbackEnabled(enabled: Boolean) {
        Log.d("vfa", "setBackCallbackEnabled ${enabled}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (enabled) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    backInvokedCallback
                )
            } else {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    backInvokedCallback
                )
            }
        } else {
            onBackPressedDispatcher.addCallback(backPressedCallback)
            backPressedCallback.isEnabled = enabled
        }
    }

    /**
     * Turns interception on when the shown page's type is in the edited set or any cached editable
     * page reports changes; the shown page is included in that scan. A null page returns early and
     * leaves the current registration unchanged.
     */
    fun invalidateBackCallback(
        editedFavs: Set<FavoriteType>,
        activeEditablePage: EditableFavoritesFragment?,
    ) {
        Log.d("vfa", "fragment ${activeEditablePage} invalidating ${editedFavs}")
        if (activeEditablePage == null) return
        val thisFragmentEditing = editedFavs.contains(
            activeEditablePage.viewModel.favoriteType
        )
        Log.d("vfa", "thisFragmentEditing ${thisFragmentEditing}")
        val refs = adapter.fragments as Map<Int, Fragment>
        Log.d("vfa", "ref map ${refs}")
        val anyOtherFragmentEditingAndUnsaved =
            refs
                .any { (_, fragment) ->
                    fragment is EditableFavoritesFragment && fragment.viewModel.hasChanges()
                }
        val directAdapter = binding.viewPager.adapter
        val directRefs = (binding.viewPager.adapter as? ViewerEditorAdapter)?.let {
            it.fragments as Map<Int, Fragment>
        }
        Log.d("vfa", "direct ref map ${directAdapter} ${directRefs} ")
        Log.d("vfa", "anyOtherFragmentEditingAndUnsaved ${anyOtherFragmentEditingAndUnsaved}")
        if (thisFragmentEditing || anyOtherFragmentEditingAndUnsaved) {
            setBackCallbackEnabled(true)
        } else {
            setBackCallbackEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With five pages, a limit of 4 keeps every page instantiated from any position, so the
        // fragment-map scans can see each page's changes.
        binding.viewPager.offscreenPageLimit = 4

        // The selected tab is stored in the view model; the tab collector below then re-evaluates
        // back interception for the page shown.
        binding.viewPager.addOnPageSelectedListener(ViewerBackPressedHandler(this, 1))

        binding.editButton.visibility = View.VISIBLE
        binding.editButton.setOnClickListener {
            // Saving or editing is left to the shown page.
            currentFragment?.onButtonClicked()
        }

        // The label is refreshed only when the tab changes, reading the new page's edit flag.
        collectFlow(viewModel.tabPositionFlow) { tabPosition ->
            currentFragment?.let {
                binding.editButton.text = if (it.viewModel.isEdit) {
                    "Save"
                } else {
                    "Edit"
                }
            }
        }

        // Fires when either the edited set or the tab changes; the emitted index is ignored in
        // favour of currentFragment.
        collectFlow(
            combine(viewModel.editedFavorites, viewModel.tabPositionFlow) { a, b -> a to b }
        ) { (editedFavs, activeEditablePageIdx) ->
            val activeEditablePage = currentFragment as? EditableFavoritesFragment

            invalidateBackCallback(editedFavs, activeEditablePage)
        }
    }

    /**
     * Null when the page at the stored position has not been created yet or is not an
     * EditableFavoritesFragment.
     */
    val currentFragment: EditableFavoritesFragment?
        get() {
            val currentPage = viewModel.tabPosition
            return adapter.fragments[currentPage] as? EditableFavoritesFragment
        }
}
