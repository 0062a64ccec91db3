/*
 * Builds a serializable tag record from a media tag fragment, renaming its tag-prefixed fields and
 * giving the nullable adult and general-spoiler flags a default.
 */
package moe.galraria.aluminium.api.media

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.fragment.MediaTagFragment

@Serializable
data class MediaTag(
    val id: Int,
    val name: String,
    val description: String?,
    val category: String?,
    val isGeneralSpoiler: Boolean,
    val isAdult: Boolean,
    val isMediaSpoiler: Boolean?,
    val rank: Int?
) {
    companion object {
        fun fromMediaTagFragment(fragment: MediaTagFragment): MediaTag = with(fragment) {
            // Only isGeneralSpoiler and isAdult default to false. isMediaSpoiler and rank keep
            // null, so a missing value stays distinct from false or zero.
            MediaTag(
                id = tagId,
                name = tagName,
                description = tagDescription,
                category = tagCategory,
                isGeneralSpoiler = isGeneralSpoiler ?: false,
                isAdult = isAdult ?: false,
                isMediaSpoiler = isMediaSpoiler,
                rank = rank
            )
        }
    }
}
