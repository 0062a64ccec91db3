package moe.galraria.aluminium.core.presentation

import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.dev.convenience.Flags

/**
 * As a data class, equality also compares attributes and the action listener.
 */
data class SheetAction(val label: String, val description: CharSequence?, val attributes: Flags<ActionAttr>, val actionListener: ActionListener?)
