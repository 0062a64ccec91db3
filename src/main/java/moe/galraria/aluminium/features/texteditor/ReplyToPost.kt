/*
 * Reply reason for a postId; a null presetBody means the editor starts empty.
 */
package moe.galraria.aluminium.features.texteditor

data class ReplyToPost(
    override val presetBody: String?,
    val postId: Int
) : HasPresetText
