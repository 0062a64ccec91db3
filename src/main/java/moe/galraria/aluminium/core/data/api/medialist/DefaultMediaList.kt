/*
 * A media list keyed by a status and an optional format, plus its name.
 */
package moe.galraria.aluminium.core.data.api.medialist

import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus

data class DefaultMediaList(
    override val name: String,
    val status: MediaListStatus,
    val format: MediaFormat?
) : MediaList
