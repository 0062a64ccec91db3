/*
 * Syncs the media-list screen's views with each pair of UI states, reading only the current one
 * (value.second). It toggles the progress indicator, refreshes the controls through
 * MediaList4Activity.updateControls and shows any API error. The first time data loads without
 * error, and before revealAnimationsRan is set, it runs a one-time reveal of the bottom bar, fab,
 * list and toolbar menu. On every emission it then applies the list theme's decoration and view
 * icon, slides the applied-filters strip in or out, and rebuilds the filter chips. Genre chips are
 * diffed against the activity's chips map, so chips that are still needed are kept.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import android.view.View
import androidx.transition.CircularPropagation
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.chip.Chip
import convenience.resources.Token
import convenience.resources.getInterpolator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.dev.EpicenterCallback
import moe.galraria.aluminium.dev.clearItemDecorations
import moe.galraria.aluminium.dev.postDelayed2
import moe.galraria.aluminium.features.medialistbrowser.ui.applyStyle
import moe.galraria.aluminium.ui.common.showApiError

/**
 * Holds only the activity. Every view, the view model and the genre chip map are reached through
 * it, so emit touches views and must run where view changes are allowed, the main thread.
 */
internal class MediaList4ActivityCollectFlow1(
    private val activity: MediaList4Activity
) : FlowCollector<kotlin.Pair<MediaListUiState, MediaListUiState>> {
    override suspend fun emit(value: Pair<MediaListUiState, MediaListUiState>) {
        val before = value.first
        val now = value.second

        val isLoading = now.isLoading
        val revealAnimationsRan = now.revealAnimationsRan

        val wasLoading = now.isLoading
        val error = now.error
        val selectedList = now.selectedList
        val data = now.data

        val filters = now.filters

        val b = activity.binding

        // Hiding the indicator also ends the swipe-refresh spinner, so a pull-to-refresh stops
        // once loading ends.
        if (isLoading) {
            b.progressIndicator.show()
        } else {
            b.progressIndicator.hide()
            b.swipeRefreshLayout.isRefreshing = false
        }

        // && binds tighter than ||, so this is true while loading, or when there is neither an
        // error nor data. For example, not loading, no error and no data gives true, while an
        // error with no data gives false.
        val controlsHiddenOverride = wasLoading || error == null && data == null
        MediaList4Activity.updateControls(
            activity,
            controlsHiddenOverride,
            now.items.isEmpty(),
            now.isUnfiltered
        )

        // Defined here but only called after the view options step below. It hides the strip when
        // no filter is set and no list is selected.
        val updateAppliedFiltersScrollHandler = {
            val controlsHidden = filters.isEmpty && selectedList == null
            if (controlsHidden) {
                b.appliedFiltersScroll.let { scrollable ->
                    // Offset down by its own height to hide it.
                    if (scrollable.translationY != scrollable.measuredHeight.toFloat()) {
                        scrollable.animate().apply {
                            translationY(scrollable.measuredHeight.toFloat())

                            setInterpolator(fastOutExtraSlowInInterpolator())
                            setDuration(500L)
                            start()
                        }
                    }
                }

            } else {
                b.appliedFiltersScroll.let { scrollable ->
                    if (scrollable.translationY == 0F && scrollable.visibility == View.VISIBLE) {
                        // Already shown.
                    } else if (scrollable.translationY != 0F) {
                        // Jumping to the full hidden offset first means a strip caught mid-slide
                        // always animates up from fully hidden.
                        b.appliedFiltersScroll.translationY = b.appliedFiltersScroll.measuredHeight.toFloat()

                        scrollable.visibility = View.VISIBLE

                        scrollable.animate().apply {
                            translationY(0F)

                            setInterpolator(fastOutExtraSlowInInterpolator())
                            setDuration(500L)
                            start()
                        }
                    }
                }
            }
        }

        // The chip map belongs to the activity and outlives each emission, which is what lets
        // genre chips be diffed rather than rebuilt.
        val scrollChips = activity.chips

        // Runs on every emission that carries an error, not only when the error first appears.
        if (error != null) {
            showApiError(
                activity,
                error,
                ReadableErrorHandler(activity),
            )
        }

        // Until the reveal animation has run, keep the bottom bar hidden while loading, failed or empty.
        val hideBottombar = !revealAnimationsRan && (wasLoading || error != null || data == null)

        // The tag acts as a marker, so INVISIBLE is applied only once. The reveal below sets the
        // bar visible but leaves the tag in place.
        if (hideBottombar && b.bottomAppBar.tag == null) {
            b.bottomAppBar.apply {
                tag = true
                visibility = View.INVISIBLE
            }
        }

        // Once data has loaded without errors, reveal the controls (only until the reveal has run).
        // Step 0: clear the error
        if (!revealAnimationsRan && !isLoading && error == null && data != null) {
            activity.viewModel.uiState.update { state ->
                state.copy(
                    error = null,
                )
            }
            // Step 1: Reveal the bottom controls (BottomAppBar and Fab)
            b.bottomAppBar.apply {
                visibility = View.VISIBLE
                // The bar starts one measured height below its place and slides up to 0 over 500
                // ms. If it has not been measured yet, the height is 0 and there is no visible
                // slide.
                translationY = b.bottomAppBar.measuredHeight.toFloat()
                animate().apply {
                    translationY(0F)

                    setInterpolator(fastOutExtraSlowInInterpolator())
                    setDuration(500L)
                    start()
                }
            }

            b.fab.apply {
                // The fab starts 1.8 times the bar's height lower. With a 56 px bar that is 100.8
                // px, covered in the same 500 ms, so the fab moves faster than the bar.
                translationY = b.bottomAppBar.measuredHeight * 1.8F
                animate().apply {
                    translationY(0F)

                    setInterpolator(fastOutExtraSlowInInterpolator())
                    setDuration(500L)
                    start()
                }
            }

            // onControlsRevealed fires 200 ms in, while the 500 ms slides are still running.
            postDelayed2(200L) {
                activity.onControlsRevealed()
            }

            // Step 2: Animate the list in
            val easing = Token.easing.emphasized
            // beginDelayedTransition captures the RecyclerView's current state and animates the
            // changes of its next layout. The circular propagation staggers each child's start by
            // its distance from the point returned by activity.revealEpicenter().
            val emptyTransition = TransitionSet().apply {
                addTransition(Scale(0.92f))
                addTransition(Fade())
                setDuration(500L)

                val interpolatorRes = getInterpolator(
                    activity,
                    easing
                )
                setInterpolator(interpolatorRes)

                setPropagation(CircularPropagation())
                setEpicenterCallback(
                    EpicenterCallback {
                        activity.revealEpicenter()
                    }
                )
            }
            TransitionManager.beginDelayedTransition(b.recyclerView, emptyTransition)

            // Step 3: Reveal toolbar menu
            b.toolbar.menu.clear()
            val toolbarScaleTransition = TransitionSet().apply {
                addTransition(Scale(0.52f))
                addTransition(Fade())
                setDuration(500L)
                setInterpolator(
                    getInterpolator(
                        activity,
                        easing
                    )
                )

                setPropagation(CircularPropagation())
                setEpicenterCallback(
                    EpicenterCallback {
                        activity.revealEpicenter()
                    }
                )
            }
            TransitionManager.beginDelayedTransition(b.toolbar, toolbarScaleTransition)
            b.toolbar.inflateMenu(R.menu.menu_media_list)

            b.fab.extend()
        }

        // Step 4: Update the view options
        if (data != null) {
            val ltype = data.type
            val listOptions = data.listOptions

            // Exactly one decoration is left after the clear. Without it, a new decoration would
            // pile up on each emission.
            b.recyclerView.clearItemDecorations()
            when (listOptions.optionsFor(ltype.value).theme) {
                ListTheme.List -> Unit
                ListTheme.Cards -> b.recyclerView.addItemDecoration(activity.cardDecoration)
                ListTheme.Compact -> b.recyclerView.addItemDecoration(activity.compactDecoration)
            }

            // findItem returns null until the menu has been inflated by the reveal step, and the
            // icon update is then skipped.
            b.toolbar.menu.findItem(R.id.view)?.apply {
                // The icon shows the theme that the next toggle switches to
                val newTheme = when (listOptions.optionsFor(ltype.value).theme) {
                    ListTheme.List -> ListTheme.Compact
                    ListTheme.Cards -> ListTheme.List
                    ListTheme.Compact -> ListTheme.Cards
                }

                val newIcon = when (newTheme) {
                    ListTheme.List -> R.drawable.ic_view_list_24
                    ListTheme.Cards -> R.drawable.ic_view_grid_24
                    ListTheme.Compact -> R.drawable.ic_view_compact_24
                }
                setIcon(newIcon)
            }
        }


        updateAppliedFiltersScrollHandler()



        // Actual layout and data options
        val genres = filters.genres
        val country = filters.country
        val status = filters.status
        val format = filters.format
        val year = filters.yearRange

        val search = filters.search

        // toplevel chips: lists and search
        b.listChip.apply {
            visibility = if (selectedList == null) View.GONE else View.VISIBLE
            text = selectedList?.name
        }
        b.searchChip.apply {
            // A blank search such as "  " hides the chip, just like a null one.
            visibility = if (search == null || search.isBlank()) View.GONE else View.VISIBLE
            text = search
        }

        // secondary chips: misc filters
        b.formatChip.apply {
            visibility = if (format == null) View.GONE else View.VISIBLE
            text =
                if (format != null) MediaFormatExt.getFormatName(
                    format,
                    resources
                ) else null
        }

        b.statusChip.apply {
            visibility = if (status == null) View.GONE else View.VISIBLE
            text =
                if (status != null) with(MediaStatusExt) {
                    status.getStatusName(
                        resources
                    )
                } else null
        }

        b.countryChip.apply {
            visibility = if (country == null) View.GONE else View.VISIBLE
            text =
                country?.getCountryName(
                    resources
                )
        }

        b.yearChip.apply {
            visibility = if (year == null) View.GONE else View.VISIBLE
            // With single 2010 and range 2015 the text is "2010 - 2015". Without a range it is
            // just "2010".
            text = if (year?.range != null)
                "${year.single} - ${year.range}"
            else
                year?.single.toString()
        }


        // A null genre set removes every genre chip from the group and empties the shared map.
        if (genres == null) {
            // remove all genre chips
            scrollChips.forEach { (_, chip) -> b.chipGroup.removeView(chip) }
            scrollChips.clear()
        } else {
            // Diff together the create of new chips, and removal of old chips on refresh
            val removeGenres = scrollChips.toMutableMap()

            genres.forEach { genre ->
                removeGenres.remove(genre)
                if (scrollChips[genre] == null) {
                    // Each new chip carries its genre as tag and text. Closing it hands the genre
                    // to onGenreChipClosed. It is added to the group only once, when created.
                    scrollChips[genre] = Chip(activity, null).apply {
                        tag = genre
                        text = genre

                        setOnCloseIconClickListener { activity.onGenreChipClosed(genre) }
                        applyStyle()

                        b.chipGroup.addView(this)
                    }
                }
            }

            removeGenres.forEach {
                b.chipGroup.removeView(it.value)
                scrollChips.remove(it.key)
            }
        }
    }
}
