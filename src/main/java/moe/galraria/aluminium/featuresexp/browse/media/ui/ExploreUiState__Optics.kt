@file:JvmName("ExploreUiState__OpticsKt")

package moe.galraria.aluminium.featuresexp.browse.media.ui

import arrow.optics.Lens
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs

/**
 * Focuses the prefs of a state, read with PrefsGetter and replaced with PrefsSetter.
 */
val ExploreUiState.Companion.prefs: Lens<ExploreUiState, MediaItemPrefs>
    get() = Lens(PrefsGetter, PrefsSetter)
