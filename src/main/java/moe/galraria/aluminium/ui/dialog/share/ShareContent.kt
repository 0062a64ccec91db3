/*
 * Describes each kind of item that can be shared as a closed set of data variants, so a when over
 * ShareContent can be exhaustive.
 */
package moe.galraria.aluminium.ui.dialog.share

import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.featuresexp.page_person.model.PersonType
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

sealed interface ShareContent {
    data class Media(
        val id: Int,
        val type: MediaType,
        val image: CoverImage,
        val title: String,
        val status: MediaStatus?,
        val format: MediaFormat?,
        val releaseYear: Int?
    ) : ShareContent

    data class Person(
        val id: Int,
        val name: String?,
        val image: String?,
        val type: PersonType
    ) : ShareContent

    data class PostText(
        val id: Int,
        val isMessage: Boolean,
        val body: String
    ) : ShareContent

    data class PostMedia(
        val id: Int,
        val status: String,
        val cover: CoverImage
    ) : ShareContent

    /**
     * Typed as Any, so callers must check its runtime type before use.
     */
    data class User(
        val usernameOrId: Any,
        val avatar: String
    ) : ShareContent

    /**
     * Carries both the thread id and the comment id, so a shared comment stays tied to its thread.
     */
    data class ThreadComment(
        val threadId: Int,
        val commentId: Int,
        val comment: String
    ) : ShareContent

    data class Thread(
        val id: Int,
        val title: String
    ) : ShareContent

    data class Studio(
        val id: Int,
        val name: String,
    ) : ShareContent
}
