/*
 * Turns a list of posts into Groupie bindable items for the feed, one item per post in the same
 * order. Text posts become PostTextItem2 with Markwon-rendered markdown, and media-list posts
 * become PostMediaListItem2 with two prebuilt spanned titles. Each post is compared with its
 * previous and next neighbour. This lets a run of list posts by the same creator be grouped: later
 * members hide their user, and every member is tagged partOfGroup in its extras. Theme colours are
 * resolved once per call and shared by all items.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list

import android.content.Context
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.resolveColor
import io.noties.markwon.Markwon
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.appendMutedText
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.api.post.getTypeLabel
import moe.galraria.aluminium.core.data.api.post.isListType
import moe.galraria.aluminium.databinding.ItemPostBinding
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostMediaListItem2
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.PostTextItem2
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.utils.format.formatNarrowTimeUnit

/**
 * collapse hides the user on every media-list item, whether or not it is grouped; swapButtons,
 * markwon and listener are handed unchanged to each item.
 */
fun parseItems(
    context: Context,
    posts: List<Post>,
    collapse: Boolean,
    swapButtons: Boolean,
    markwon: Markwon,
    listener: PostActionListener,
): ArrayList<BindableItem<ItemPostBinding>> {

    val items = ArrayList<BindableItem<ItemPostBinding>>()

    // Resolved once before the loop so every post reuses the same two colour values.
    val blueColor = context.resolveColor(R.attr.colorBlue)
    val greenColor = context.resolveColor(R.attr.colorGreen)

    posts.forEachIndexed { index, post ->
        val previousPost = posts.getOrNull(index - 1)
        val nextPost = posts.getOrNull(index + 1)

        // consecutive list activities by the same user are shown as a group
        val hideButtons = post.type.isListType() && previousPost != null &&
            previousPost.type?.isListType() == true &&
            post.creator?.id == previousPost.creator?.id

        // Only anime media-list posts get blue; manga list posts and all text posts get green.
        val textColor = when {
            post !is Post.MediaList -> greenColor
            post.mediaType == MediaType.ANIME -> blueColor
            else -> greenColor
        }

        items += when (post) {
            is Post.Text -> {
                // create message
                val postText = post.text
                val markdown = markwon.toMarkdown(postText)
                // Only a PostMessage can be private; every other text post passes false.
                val isPrivate: Boolean = if (post is PostMessage) post.isPrivate else false
                PostTextItem2(
                    itemId = post.id,
                    author = post.creator,
                    text = post.text,
                    spanned = markdown,
                    isPrivate = isPrivate,
                    createdAt = context.formatNarrowTimeUnit(post.createdAt),
                    isLiked = post.isLiked,
                    likeCount = post.likeCount,
                    replyCount = post.replyCount,
                    isLocked = post.isLocked,
                    swapButtons = swapButtons,
                    markwon = markwon,
                    listener = listener,
                    extras = buildMap<String, Any?> {
                        put("type", post.type.getTypeLabel())
                        // A missing creator or creator id is recorded as -1; text items never get
                        // a partOfGroup entry.
                        put("author", post.creator?.id ?: -1)
                    }.toMutableMap()
                )
            }
            is Post.MediaList -> {
                val mediaTitle = post.mediaTitle

                // The personal form reads "Read chapter 28-30 of <title>" on one line. The global
                // form leaves out "of" and puts the title on a new line.
                val personalOptions = buildSpannedString {
                    // describeStatus(true) gives the personal wording; a null title appends an
                    // empty string, so the span is never skipped.
                    appendMutedText(context, this) { append(post.describeStatus(true)) }
                    color(textColor) {
                        append(mediaTitle ?: "")
                    }
                }
                val globalOptions = buildSpannedString {
                    appendMutedText(context, this) { append(post.describeStatus(false)) }
                    append("\n")
                    color(textColor) {
                        append(mediaTitle ?: "")
                    }
                }
                // Both forms are built up front and passed together, personal first and global
                // second.
                val titleTextBundle = Pair(personalOptions, globalOptions)

                PostMediaListItem2(
                    itemId = post.id,
                    author = post.creator,
                    coverImage = post.mediaCover,

                    titleAndFallback = titleTextBundle,
                    hideUser = collapse || hideButtons,
                    createdAt = context.formatNarrowTimeUnit(post.createdAt),
                    isLiked = post.isLiked,
                    likeCount = post.likeCount,
                    replyCount = post.replyCount,
                    isLocked = post.isLocked,
                    swapButtons = swapButtons,
                    listener = listener,
                    extras = buildMap<String, Any?> {
                        // A post starts or continues a group when the next post is a list post by
                        // the same creator, and it ends one when hideButtons is set. In the
                        // three-post example, the first two match here and the third matches
                        // through hideButtons, so all three get partOfGroup. Two posts without a
                        // creator id compare as equal.
                        if (post.type.isListType() && nextPost != null &&
                            (nextPost.type?.isListType() == true) &&
                            post.creator?.id == nextPost.creator?.id
                        ) {
                            put("partOfGroup", true)
                        } else if (hideButtons) {
                            put("partOfGroup", true)
                        }
                        put("type", post.type.getTypeLabel())
                        put("author", post.creator?.id ?: -1)
                    }
                )
            }

        }
    }

    return items
}
