/*
 * Serializable pair of a list theme and whether completed entries are split by format.
 */
package moe.galraria.aluminium.core.data.api.viewer

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.core.data.api.medialist.ListTheme

@Serializable
data class MediaListTypeOptions(
    val theme: ListTheme,
    val splitCompletedByFormat: Boolean,
)
