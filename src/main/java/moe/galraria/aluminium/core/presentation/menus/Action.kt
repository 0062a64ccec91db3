/*
 * Models what a user picks in a menu as a sealed hierarchy, with navigation targets kept apart
 * under Nav.
 */
package moe.galraria.aluminium.core.presentation.menus

import moe.galraria.aluminium.api.character.Character

/**
 * Something the user picked: a menu entry, or a place to go to.
 */
sealed interface Action {
    /**
     * Runs the action; an ActionSheet2 calls it after it has been dismissed. Navigation actions do
     * nothing here, their handler opens the screen.
     */
    fun onClick() {}

    /**
     * CharacterDetails carries the whole Character, while StaffDetails carries only an id.
     */
    sealed interface Nav : Action {
        /** The page of a character. */
        data class CharacterDetails(val character: Character) : Nav

        /** The page of a staff member. */
        data class StaffDetails(val staffId: Int) : Nav
    }
}
