/*
 * Debounces search typing: each edit stores the query and restarts an 800 ms countdown before the
 * search runs.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchTextWatcher(
  private val fragment: ForumSearchFragment,
  private val searchJob: Ref.ObjectRef<Job?>
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  override fun afterTextChanged(editable: Editable?) {
    fragment.viewModel.query = editable?.toString().orEmpty()
    // Cancelling the earlier job means a burst of edits ends in a single search that uses the
    // final text.
    searchJob.element?.cancel()
    searchJob.element = fragment.lifecycleScope.launch { fragment.refreshAfterDelay() }
  }
}
