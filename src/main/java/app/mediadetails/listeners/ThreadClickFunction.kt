/*
 * Callback for a forum thread on the media overview. In mode 0 it shows a thread preview anchored
 * to the clicked card; otherwise it opens the full thread activity. As with the tag callback,
 * constructor argument order picks the mode.
 */
package app.mediadetails.listeners

import com.google.android.material.card.MaterialCardView
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.core.presentation.interaction.ThreadInteractions
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment

class ThreadClickFunction private constructor(
    private val mode: Int,
    private val targetFragment: MediaOverviewFragment,
    private val thread: Thread
) : (Any) -> Any {
    constructor(thread: Thread, targetFragment: MediaOverviewFragment) : this(1, targetFragment, thread)

    constructor(targetFragment: MediaOverviewFragment, thread: Thread) : this(0, targetFragment, thread)

    override fun invoke(p1: Any): Any {
        if (mode == 0) {
            // p1 must be a MaterialCardView here, while mode 1 ignores it.
            ThreadInteractions.showThreadPreview(targetFragment, thread, p1 as MaterialCardView)
        } else {
            // Only the thread id goes into the intent.
            ForumThreadActivity.createIntentForThread(thread.id).startFromFragment(targetFragment)
        }
        return Unit
    }
}
