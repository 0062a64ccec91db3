/*
 * Draws one selectable chip: the Anime type when kind is 0, and the Manga type otherwise. The chip
 * shows as selected when the current filter equals its type, and a tap reports that type through
 * onClick.
 */
package app.posts.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import moe.galraria.aluminium.compose.components.CommonChip
import moe.galraria.aluminium.compose.components.CommonChipColors
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter

class FilterChipContent(
    val filter: MediaTypeFilter,
    val colors: CommonChipColors,
    val onClick: (MediaTypeFilter) -> Unit,
    val kind: Int
) {
    /**
     * invoke is an extension on AnimatedVisibilityScope, so callers must call it inside such a
     * scope, for example within AnimatedVisibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        when (kind) {
            0 -> {
                // Tapping the chip passes the Anime type to onClick.
                CommonChip(
                    selected = filter == MediaTypeFilter.Anime,
                    label = { Text(MediaTypeFilter.Anime.name) },
                    colors = colors,
                    onClick = { onClick(MediaTypeFilter.Anime) },
                )
            }
            else -> {
                // Every kind other than 0 lands here, so the Manga chip is the fallback for any
                // unexpected kind.
                CommonChip(
                    selected = filter == MediaTypeFilter.Manga,
                    label = { Text(MediaTypeFilter.Manga.name) },
                    colors = colors,
                    onClick = { onClick(MediaTypeFilter.Manga) },
                )
            }
        }
    }
}
