/*
 * Pairs a background color with the color drawn over it, both as packed ARGB ints.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.annotation.ColorInt

data class SectionColors(
    @ColorInt val background: Int,
    @ColorInt val onBackground: Int,
)
