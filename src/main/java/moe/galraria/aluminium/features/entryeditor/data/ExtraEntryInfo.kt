/*
 * Carries one media entry's id, type, title, cover and list status as a Serializable value; status
 * may be null.
 */
package moe.galraria.aluminium.features.entryeditor.data

import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import java.io.Serializable

data class ExtraEntryInfo(
    val mediaId: Int,
    val mediaType: MediaType,
    val title: String,
    val cover: CoverImage,
    val status: MediaListStatus?
) : Serializable
