package moe.galraria.aluminium.core.presentation

import moe.galraria.aluminium.dev.convenience.Flags

/**
 * As a data class, equality also compares attributes and the onClick listener.
 */
data class SheetAction(val label: String, val description: CharSequence?, val attributes: Flags, val onClick: ActionListener)
