/*
 * Draws a horizontally scrolling row of filter chips: one per post type and, while List is
 * selected, a divider plus Anime and Manga chips that fade in one after another. It keeps no
 * selection of its own. Chips are highlighted from the passed-in selections, and taps only go out
 * through the two callbacks, so the caller must pass the new values back in for the highlight to
 * move.
 */
package moe.galraria.aluminium.v1.features.posts.list.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.compose.components.ChipDefaults
import moe.galraria.aluminium.compose.components.CommonChip
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter

@Composable
internal fun PostFilters(
    modifier: Modifier = Modifier,
    selectedPostType: PostTypeFilter,
    selectedMediaType: MediaTypeFilter,
    includeMessageTypeFilter: Boolean = false,
    onPostTypeChanged: (PostTypeFilter) -> Unit,
    onMediaTypeChanged: (MediaTypeFilter) -> Unit,
) {
    // Remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    val chipColors = ChipDefaults.defaultColors()

    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // takeIf yields null when includeMessageTypeFilter is false, and listOfNotNull drops it,
        // so the default shows three chips (All, Status, List) and true adds Message as a fourth.
        val postTypes: List<PostTypeFilter> = listOfNotNull(
            PostTypeFilter.All,
            PostTypeFilter.Status,
            PostTypeFilter.List,
            PostTypeFilter.Message.takeIf { includeMessageTypeFilter },
        )

        // Each onClick lambda is remembered per callback and type, so a recomposition reuses it
        // unless either key changes.
        for (type in postTypes) {
            val isSelected = selectedPostType == type
            CommonChip(
                selected = isSelected,
                label = { Text(type.uiString) },
                colors = chipColors,
                onClick = remember(onPostTypeChanged, type) { { onPostTypeChanged(type) } }
            )
        }

        // Media chips show only for List, the one post type whose query reads the media filter.
        val isSelected = selectedPostType == PostTypeFilter.List

        // The divider fades in with no delay and the two chips follow at 80 ms and 160 ms. All
        // three fade out together in 200 ms.
        AnimatedVisibility(
            visible = isSelected,
            enter = fadeIn(animationSpec = tween(400)),
            exit = fadeOut(animationSpec = tween(200)),
            content = { VerticalDivider() }
        )

        // No chip exists for MediaTypeFilter.All. When the selection is All, neither media chip is
        // highlighted, and tapping a chip always reports that chip's own type.
        AnimatedVisibility(
            visible = isSelected,
            enter = fadeIn(animationSpec = tween(400, delayMillis = 80)),
            exit = fadeOut(animationSpec = tween(200)),
            content = {
                CommonChip(
                    selected = MediaTypeFilter.Anime == selectedMediaType,
                    label = { Text(MediaTypeFilter.Anime.uiString) },
                    colors = chipColors,
                    onClick = remember(
                        onMediaTypeChanged,
                    ) { { onMediaTypeChanged(MediaTypeFilter.Anime) } }
                )
            }
        )

        // The 160 ms delay makes Manga appear after Anime.
        AnimatedVisibility(
            visible = isSelected,
            enter = fadeIn(animationSpec = tween(400, delayMillis = 160)),
            exit = fadeOut(animationSpec = tween(200)),
            content = {
                CommonChip(
                    selected = MediaTypeFilter.Manga == selectedMediaType,
                    label = { Text(MediaTypeFilter.Manga.uiString) },
                    colors = chipColors,
                    onClick = remember(
                        onMediaTypeChanged,
                    ) { { onMediaTypeChanged(MediaTypeFilter.Manga) } }
                )
            }
        )
    }
}
