/*
 * Renders a GetHomeData result into the home screen by toggling the empty state, setting each
 * section's expanded flag and count, and filling both sections with InProgressItem rows built by a
 * HomeActionFunction. A null homeData leaves the screen unchanged.
 */
package moe.galraria.aluminium.features.home

import app.home.lambdas.HomeActionFunction
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.core.data.api.medialist.GetHomeData
import moe.galraria.aluminium.features.home.adapter.InProgressItem

internal fun HomeFragment.applyHomeData(
    homeData: GetHomeData?,
    forceRefresh: Boolean,
    collapseAnime: Boolean,
    collapseManga: Boolean
) {
    homeData?.run {
        val currentList = currentList
        var currentManga = currentList.manga
        var currentAnime = currentList.anime

        // This check runs on the full lists, so collapsing both sections never triggers the empty
        // state.
        if (currentAnime.isEmpty() && currentManga.isEmpty()) {
            showEmptyState(
                R.drawable.ic_sun_24,
                "All caught up",
                "You’re not watching or reading anything at the moment",
                "",
                null
            )
        } else {
            hideEmptyState()
        }

        animeSection.setHideWhenEmpty(currentAnime.isEmpty())
        mangaSection.setHideWhenEmpty(currentManga.isEmpty())

        animeItem.value.run {
            expanded = !collapseAnime
            notifyChanged("Expanded")

            // Counts are taken before collapsing, so a collapsed section still reports how many
            // entries it holds.
            count = currentAnime.size
            notifyChanged("Count")
        }
        mangaItem.value.run {
            expanded = !collapseManga
            notifyChanged("Expanded")

            count = currentManga.size
            notifyChanged("Count")
        }

        // A collapsed section gets no rows: with 5 anime and collapseAnime true, Count is 5 but
        // the anime section is updated with an empty list.
        if (collapseAnime) {
            currentAnime = listOf()
        }
        if (collapseManga) {
            currentManga = listOf()
        }

        CurrentView(currentAnime, currentManga)

        val actionFunction = HomeActionFunction(0, this@applyHomeData, forceRefresh)

        animeSection.update(currentAnime.map { actionFunction(it) as InProgressItem }, true)
        mangaSection.update(currentManga.map { actionFunction(it) as InProgressItem }, true)
    }
}
