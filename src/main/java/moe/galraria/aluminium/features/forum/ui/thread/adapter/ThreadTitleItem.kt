/*
 * Binds a thread's title and an author line, which is a span built from the user's name, roles,
 * donator tier and badge, and the thread's age. The span is built once during bind, and a task
 * posted to the view may rebuild it afterwards.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

import android.view.View
import app.listeners.FunctionClickListener
import app.views.SpanUpdateTask
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.text.spans.buildUsernameWithFlair
import moe.galraria.aluminium.databinding.ItemForumThreadTitleBinding
import moe.galraria.aluminium.dev.getRelativeTimeString

/**
 * The thread's title and author above a single comment. A tap runs action with the clicked view.
 */
class ThreadTitleItem(
    val thread: Thread,
    val action: (Any?) -> Any?,
) : BindableItem<ItemForumThreadTitleBinding>() {

    override fun getId(): Long = thread.id.toLong()

    override fun getLayout(): Int = R.layout.item_forum_thread_title

    override fun isSameAs(other: Item<*>): Boolean =
        other is ThreadTitleItem && other.thread.id == thread.id

    /**
     * The whole Thread is compared, so any change to it, including its title or author, rebinds
     * the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ThreadTitleItem && other.thread == thread

    override fun bind(viewBinding: ItemForumThreadTitleBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.threadName.text = thread.title
        val user = thread.user
        if (user == null) {
            // Cleared so a recycled view never keeps another thread's author when this one has
            // none.
            viewBinding.username.text = null
        } else {
            // The current time in whole seconds is compared with thread.createdAt to give the age
            // text.
            val relativeTime = getRelativeTimeString(context, System.currentTimeMillis() / 1000, thread.createdAt)
            viewBinding.username.text = buildUsernameWithFlair(
                context, false, user.name, false, user.moderatorRoles, user.donatorTier, user.donatorBadge, relativeTime
            )
            // Rebuilt with the flair first once the name turns out to wrap.
            viewBinding.username.post(
                SpanUpdateTask(viewBinding, context, user.name, user.moderatorRoles, user.donatorTier, user.donatorBadge, relativeTime, 1)
            )
        }
        viewBinding.root.setOnClickListener(FunctionClickListener(2, action))
    }

    override fun initializeViewBinding(view: View) = ItemForumThreadTitleBinding.bind(view)

    companion object {
        const val VIEW_TYPE = 2
    }
}
