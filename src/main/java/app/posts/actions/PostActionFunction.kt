/*
 * Bundles small post and storage operations behind one (Any?) -> Any? type. Kind picks the branch,
 * and argument serves as the id, index, value or resource that branch uses. Reply removal reuses
 * kind 0 as the match predicate inside kind 1, and several branches ignore param and just return
 * argument.
 */
package app.posts.actions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import convenience.resources.resolveColor
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.api.post.PostReply

class PostActionFunction(private val argument: Int, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val input = argument
        return when (kind) {
            0 -> {
                val receiver = param as PostReply
                // Matches a reply whose id equals argument.
                if (input == receiver.id) {
                    true
                } else {
                    false
                }
            }

            1 -> {
                val receiver = param as Post
                val baseList = receiver.replies.toMutableList()
                // Removes every reply whose id matches, so duplicate ids all go. The cast to a
                // typed predicate relies on kind 0 reading only PostReply.
                baseList.removeAll(PostActionFunction(input, 0) as (PostReply) -> Boolean)

                // replyCount is recomputed from the remaining list, so it tracks the removal: 5
                // replies with one match gives 4.
                when (receiver) {
                    is Post.MediaList -> receiver.copy(
                        replyCount = baseList.size,
                        replies = baseList,
                    )

                    is Post.Status -> receiver.copy(
                        replyCount = baseList.size,
                        replies = baseList,
                    )

                    is PostMessage -> receiver.copy(
                        replyCount = baseList.size,
                        replies = baseList,
                    )
                }
            }

            2 -> {
                val receiver = param as Int
                input
            }

            3 -> {
                val receiver = param as RecyclerView.ViewHolder
                input
            }

            4 -> {
                val receiver = param as SQLiteConnection
                // Deletes the rows whose entryId is argument, then reads changes() on the same
                // connection, so the result is the count just removed, or 0 when none matched.
                val statement = receiver.prepare("DELETE FROM EntryEntity WHERE entryId = ?")
                try {
                    statement.bindLong(1, input.toLong())
                    statement.step()

                    // number of rows removed by the delete above
                    receiver.prepare("SELECT changes()").use { statement2 ->
                        statement2.step()
                        statement2.getLong(0).toInt()
                    }
                } finally {
                    // The delete statement is closed even if binding or stepping throws, while the
                    // count statement is closed by use.
                    statement.close()
                }
            }

            5 -> {
                val receiver = param as Int
                // Always throws, naming argument as the missing index.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $input.")
            }

            6 -> {
                val receiver = param as Context
                resolveColor(receiver, input)
            }

            else -> {
                param as Context
                input
            }
        }
    }

}
