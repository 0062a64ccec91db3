package moe.galraria.aluminium.ui.common

/**
 * Represents a reselectable subject which can be re-selected/re-chosen.
 */
interface Reselectable {

    /**
     * Called when the Reselectable element is re-selected via the UI.
     */
    fun onReselected()
}
