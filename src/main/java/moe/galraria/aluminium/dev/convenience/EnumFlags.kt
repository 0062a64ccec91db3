/*
 * Checks whether ActionAttr flags include an attr, turning a Single's flag into a one-element
 * EnumSet first.
 */
package moe.galraria.aluminium.dev.convenience

import java.util.EnumSet
import moe.galraria.aluminium.core.presentation.menus.ActionAttr

fun Flags<ActionAttr>.containsFlag(attr: ActionAttr): Boolean {
    val target = when (this) {
        is Multiple -> flags
        is Single -> EnumSet.of(singleFlag)
    }
    return attr in target
}
