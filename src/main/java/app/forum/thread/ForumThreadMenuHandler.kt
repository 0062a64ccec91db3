/*
 * Behaviour is picked by kind. Kinds 0 and 1 cast the argument to MenuItem and call the activity's
 * editThread. Every other kind casts it to View and opens the thread's activity by id. Each path
 * returns Unit.
 */
package app.forum.thread

import android.view.MenuItem
import android.view.View
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity

class ForumThreadMenuHandler(
  val kind: Int,
  val thread: Thread,
  val activity: ForumThreadActivity,
) : (Any?) -> Any? {

  /**
   * Kind 2 selects the View path.
   */
  constructor(thread: Thread, activity: ForumThreadActivity) : this(2, thread, activity)

  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val item = p1 as MenuItem
      activity.editThread(thread)
      Unit
    }
    1 -> {
      val item = p1 as MenuItem
      activity.editThread(thread)
      Unit
    }
    else -> {
      val view = p1 as View
      ForumThreadActivity.createIntentForThread(thread.id).startFromContext(activity)
      Unit
    }
  }
}
