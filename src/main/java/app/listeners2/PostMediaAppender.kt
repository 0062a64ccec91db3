/*
 * Appends a media list post's status text to a SpannableStringBuilder; mode 0 passes true to
 * describeStatus and any other mode passes false. The post must be a Post.MediaList or the cast
 * throws.
 */
package app.listeners2

import android.text.SpannableStringBuilder
import moe.galraria.aluminium.core.data.api.post.Post

class PostMediaAppender(
    val post: Post,
    val mode: Int,
) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        when (mode) {
            0 -> {
                val status = (post as Post.MediaList).describeStatus(true)
                builder.append(status)
            }
            else -> {
                val status = (post as Post.MediaList).describeStatus(false)
                builder.append(status)
            }
        }
    }
}
