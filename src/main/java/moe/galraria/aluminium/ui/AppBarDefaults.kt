/*
 * Two alpha constants: fully opaque when expanded, 0.9 when collapsed.
 */
package moe.galraria.aluminium.ui

internal object AppBarDefaults {
    val expandedAlpha = 1f
    val collapsedAlpha = .9f
}
