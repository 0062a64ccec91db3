package moe.galraria.aluminium.featuresexp.browse.media.ui.menu

import android.content.Context
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity

/**
 * Sends feedback the way a row of the feedback menu picks, then runs dispatchLambda to close the
 * menu.
 */
class FeedbackMenuController(
    private val context: Context,
    private val dispatchLambda: () -> Unit
) {
    /**
     * 0 opens the feedback forum thread; any other value opens the issue tracker.
     */
    fun submitFeedback(which: Int) {
        if (which == 0) {
            ForumThreadActivity.createIntentForThread(68505).start(context)
        } else {
            context.openUrl("https://code.example/developer/project/issues")
        }
        dispatchLambda()
    }
}
