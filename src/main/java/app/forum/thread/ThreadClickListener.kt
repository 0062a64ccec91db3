/*
 * Click handler for the thread screen, keyed by action code: 0 goes back through the back-press
 * dispatcher, so registered callbacks run first; other codes scroll the list.
 */
package app.forum.thread

import android.view.View
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity

class ThreadClickListener(
    private val activity: ForumThreadActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { activity.onBackPressedDispatcher.onBackPressed() }
            else -> { activity.binding.recyclerView.smoothScrollToPosition(1) }
        }
    }
}
