@file:JvmName("MediaItemPrefs__OpticsKt")

package moe.galraria.aluminium.featuresexp.browse.media.ui.list

import arrow.optics.Lens

/**
 * Focuses showStudio of the prefs that this lens focuses.
 */
val <S> Lens<S, MediaItemPrefs>.showStudio: Lens<S, Boolean>
    get() = this compose Lens(showStudioGetter, showStudioSetter)
