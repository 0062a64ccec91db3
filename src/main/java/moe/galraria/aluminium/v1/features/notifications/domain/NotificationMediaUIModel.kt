/*
 * Flattens a media-related notification into the cover, title, context line and reason that a list
 * row shows.
 */
package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification

data class NotificationMediaUIModel(
    val notification: Notification,
    val cover: CoverImage,
    val title: String?,
    val context: String,
    val reason: String?,
) {
    /**
     * Each field casts the type and falls back. Cover is CoverImage(null, false) unless the type
     * is GraphicMedia, and title comes only from GraphicMedia or MediaDeleted. Reason takes the
     * first non-null reason of MediaChanged, MediaMerged and MediaDeleted. The MediaMerged context
     * counts its media list, so three merged media give "merged into from 3 other media".
     */
    constructor(model: Notification) : this(
        notification = model,
        cover = (model.type as? NType.GraphicMedia)?.cover ?: CoverImage(null, false),
        title = (model.type as? NType.GraphicMedia)?.title ?: (model.type as? NType.MediaDeleted)?.title,
        context = when (val type = model.type) {
            is NType.Airing -> "Episode ${type.episode} aired"
            is NType.MediaAdded -> "Was recently added to the site"
            is NType.MediaChanged -> "Received site data changes"
            is NType.MediaMerged -> "Was merged into from ${type.media.size} other media"
            is NType.MediaDeleted -> "Was deleted from the site"
            else -> "null"
        },
        reason = (model.type as? NType.MediaChanged)?.reason
            ?: (model.type as? NType.MediaMerged)?.reason ?: (model.type as? NType.MediaDeleted)?.reason,
    )
}
