/*
 * Declares the four corner rounding choices for items drawn as one visual group.
 */
package moe.galraria.aluminium.features.settings.core.deco

/**
 * Which corners of an item in a run of items of one kind are rounded: all four for a lone item,
 * the top ones for the first, the bottom ones for the last, none for those between.
 */
enum class RoundMode {
    None,
    All,
    Top,
    Bottom,
}
