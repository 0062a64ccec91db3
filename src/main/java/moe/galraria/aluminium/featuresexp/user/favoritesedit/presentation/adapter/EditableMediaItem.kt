/*
 * Shows a MediaView as an editable favorites row: cover image, preferred title, and a subtitle
 * built from format, year or status. The media id drives Groupie's identity checks, and rows match
 * only other media rows.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter

import android.content.res.Resources
import com.xwray.groupie.Item
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt.getStatusName
import moe.galraria.aluminium.core.data.api.media.MediaView

class EditableMediaItem(
    model: MediaView,
    isEditing: Boolean,
    resources: Resources,
    onClickAction: () -> Unit,
    onDragAction: (Any?) -> Unit,
    onRemoveAction: () -> Unit
) : EditableRowItem(
    imageUrl = model.coverImage.large,
    circleImage = model.coverImage.blur,
    title = model.title.preferred,
    subtitle = model.makeSubtitle(resources),
    isEditing = isEditing,
    isPerson = false,
    onClickAction = onClickAction,
    onDragAction = onDragAction,
    onRemoveAction = onRemoveAction
), EditableItem {

    private val mediaId = model.id

    override fun getEntityId(): Int = mediaId

    override fun getId(): Long = mediaId.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is EditableMediaItem) {
            if (this.mediaId == other.mediaId) {
                return true
            }
        }
        return false
    }
}

/**
 * Builds "format · year" from whichever parts exist: a format name F with startDate year 2019 and
 * no seasonYear gives "F · 2019". With neither part it falls back to the status name. A blank or
 * missing result becomes null, which the row treats as having no subtitle.
 */
private fun MediaView.makeSubtitle(resources: Resources): String? {
    val formatName = format?.let { MediaFormatExt.localizedName(it, resources) }
    val yearFrom = seasonYear ?: startDate?.year
    val formatAndYear = listOfNotNull(formatName, yearFrom?.toString()).joinToString(separator = " · ")
    val subtitle = formatAndYear.ifBlank { status?.getStatusName(resources) }
    return subtitle?.ifBlank { null }
}
