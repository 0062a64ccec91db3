package moe.galraria.aluminium.core.presentation.menus

import moe.galraria.aluminium.dev.convenience.Single

/**
 * How a menu action looks and behaves; an action may carry several.
 */
enum class ActionAttr : Single<ActionAttr> {
    /** Drawn in the error colour, for actions that delete or cannot be undone. */
    Destructive,

    /** Choosing the action leaves the menu open. */
    WillNotDismiss,

    /** Shown greyed out and cannot be chosen. */
    Disabled,

    /** The icon keeps its own colours instead of the menu's tint. */
    Untinted;

    /** One attribute on its own is a set of flags holding just it. */
    override val singleFlag: ActionAttr
        get() = this
}
