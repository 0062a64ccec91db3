/*
 * Builds a popup menu that switches the media list between List and Grid styles and toggles the
 * rank, genres, synopsis and studio details, keeping every row in step with the view model's
 * uiState. Each read of root creates a new MenuPopupView with its own main-thread coroutine scope.
 * Each row collects uiState on that scope, and its clicks call a view model toggle. The scope is
 * cancelled when the menu's layout detaches, which ends those collectors.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.menu

import android.content.Context
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.schedule.view.menu.CheckableMenuRow
import moe.galraria.aluminium.features.schedule.view.menu.MenuDivider
import moe.galraria.aluminium.features.schedule.view.menu.MenuPopupView
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaViewModel

class DisplayMenuController(
    private val context: Context,
    @JvmField val viewModel: BrowseMediaViewModel,
) {

    /**
     * These three rows are kept in fields so the shared collector below can set their visibility
     * as well as their checks; each read of root assigns them again.
     */
    private lateinit var rowGenres: CheckableMenuRow
    private lateinit var rowSynopsis: CheckableMenuRow
    private lateinit var rowStudio: CheckableMenuRow

    val root: MenuPopupView
        get() = MenuPopupView(context, with(Helper) { 200.dpToPx }.toInt()).apply {
            linearLayout.apply {
                // The scope lives until the menu's layout is detached from the window
                val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
                // The detach listener is added only after attachment, so the scope is cancelled on
                // the first detach after the menu is shown.
                doOnAttach { it.doOnDetach { scope.cancel() } }

                // Runs on the main dispatcher after the rows below have been created
                viewModel.uiState.onEach { state ->
                    rowGenres.isVisible = state.style == ViewStyle.List
                    rowSynopsis.isVisible = state.style == ViewStyle.List
                    rowStudio.isVisible = state.style == ViewStyle.List
                    rowGenres.isChecked = state.prefs.showGenres
                    rowSynopsis.isChecked = state.prefs.showSynopsis
                    rowStudio.isChecked = state.prefs.showStudio
                }.launchIn(scope)

                addView(CheckableMenuRow(context).apply {
                    label = "List"
                    // toggleViewStyle flips the style, so the guard stops a tap on the already
                    // chosen style from switching away: in List, tapping List does nothing; in
                    // Grid, it calls the toggle once.
                    setOnClickListener { if (viewModel.uiState.value.style != ViewStyle.List) viewModel.toggleViewStyle() }

                    viewModel.uiState.onEach { state ->
                        isChecked = state.style == ViewStyle.List
                    }.launchIn(scope)
                })

                addView(CheckableMenuRow(context).apply {
                    label = "Grid"
                    // Same guard as the List row, with the styles reversed.
                    setOnClickListener { if (viewModel.uiState.value.style != ViewStyle.Grid) viewModel.toggleViewStyle() }

                    viewModel.uiState.onEach { state ->
                        isChecked = state.style == ViewStyle.Grid
                    }.launchIn(scope)
                })

                addView(MenuDivider(context))

                addView(CheckableMenuRow(context).apply {
                    label = "Rank"
                    // Unlike the three rows below, Rank stays visible in both styles.
                    setOnClickListener { viewModel.toggleShowRank() }

                    viewModel.uiState.onEach { state ->
                        isChecked = state.prefs.showRank
                    }.launchIn(scope)
                })

                rowGenres = CheckableMenuRow(context).apply {
                    label = "Genres"
                    setOnClickListener { viewModel.toggleShowGenres() }
                }
                addView(rowGenres)

                rowSynopsis = CheckableMenuRow(context).apply {
                    label = "Synopsis"
                    setOnClickListener { viewModel.toggleShowSynopsis() }
                }
                addView(rowSynopsis)

                rowStudio = CheckableMenuRow(context).apply {
                    label = "Studio"
                    setOnClickListener { viewModel.toggleShowStudio() }
                }
                addView(rowStudio)
            }

            // Sets the popup's elevation to zero, so it casts no shadow.
            elevation = 0f
        }
}
