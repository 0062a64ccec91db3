/*
 * Waits 800 ms, then re-runs the search with the current query.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import kotlinx.coroutines.delay

internal suspend fun ForumSearchFragment.refreshAfterDelay() {
  delay(800)
  viewModel.querySearch()
}
