/*
 * A Runnable that scrolls the search fragment back to the top when run.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.view.View

class ScrollOnPreDraw(
  view: View,
  private val fragment: ForumSearchFragment
) : Runnable {
  override fun run() {
    fragment.scrollToTop()
  }
}
