/*
 * Function object that reads the prefs field of an ExploreUiState, paired with PrefsSetter for
 * writing it.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui

import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs

object PrefsGetter : (ExploreUiState) -> MediaItemPrefs {
    override fun invoke(exploreUiState: ExploreUiState): MediaItemPrefs {
        return exploreUiState.prefs
    }
}
