/*
 * Waits 500 ms, then shows the keyboard for the fragment's search field.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import kotlinx.coroutines.delay
import moe.galraria.aluminium.core.ui.util.Keyboard

internal suspend fun ForumSearchFragment.showKeyboardAfterDelay() {
  delay(500)
  Keyboard.show(this, binding.searchField)
}
