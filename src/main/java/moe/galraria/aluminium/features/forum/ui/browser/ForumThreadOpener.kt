/*
 * Opens the thread screen for the given thread id from the search fragment.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity

internal fun ForumSearchFragment.openThread(id: Int) {
  ForumThreadActivity.createIntentForThread(id).startFromFragment(this)
}
