/*
 * Builds the explore screen in Compose from the view model's state, one horizontally scrolling
 * section per media list. ExploreContent computes a card size from the screen width, turns each
 * list into ExploreMediaView items and passes them with per-section subtitle formatters and header
 * actions to MediaSection. MediaSection draws a SectionHeader and a row of MediaCard items. A card
 * click opens the media page, a long press shows a preview, and a header click runs that section's
 * menu action. Nothing is drawn until the state holds data.
 */
package moe.galraria.aluminium.featuresexp.explore

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.browse.args.FormatLambda
import app.explore.ExploreMediaFunction
import app.explore.ExploreMenuAction
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.core.ui.compose.CoilImage
import moe.galraria.aluminium.core.ui.compose.SquiggleBlock
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.fragment.ExploreMediaView
import kotlin.math.roundToInt

/**
 * Draws a fixed-size cover image with the title below it and an optional subtitle; the width and
 * height come from the caller so every card in a row lines up.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaCard(
    width: Dp,
    height: Dp,
    title: String?,
    subtitle: String?,
    imageUrl: String?,
    onClick: () -> Unit = {},
    onLongClick: (LayoutCoordinates?) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .width(width)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Last known position of the image, handed to the long-click handler
        var coordinates: LayoutCoordinates? = null
        // The clip comes before combinedClickable, so the press indication is drawn inside the
        // rounded corners; the position is read only when the long press fires, so the handler
        // gets the latest layout rather than the one from composition.
        CoilImage(
            imageUrl.orEmpty(),
            Modifier
                .onGloballyPositioned { coordinates = it }
                .clip(shape = RoundedCornerShape(8.dp))
                .combinedClickable(onLongClick = { onLongClick(coordinates) }, onClick = onClick)
                .width(width)
                .height(height),
            Alignment.Center,
            ContentScale.Crop,
        )
        // The title line is always composed, and a null title becomes empty text, while a null
        // subtitle removes its line entirely.
        Text(
            text = title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Each section is called with the same 16dp edge padding and 12dp gap, which match the constants
 * used in the card width formula.
 */
@Composable
fun ExploreContent(fragment: ExploreFragment, viewModel: ExploreViewModel) {
    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp.toFloat()
    // Screen width minus 48dp is split into columns of roughly 128dp with 12dp gaps. For a 360dp
    // screen: 312 / 128 rounds to 2, so p = (312 - 12 - 16) / 2 = 142. For a 248dp screen: 200 /
    // 128 rounds to 2, so p = 86. That is under 96, so the same numerator is divided by 1 instead,
    // giving 172. The result is remembered per width, so it is recomputed only when the screen
    // width changes.
    val cardWidth = remember(width) {
        val absoluteWidth = width - 16 - 16 - 16
        var columns = (absoluteWidth / 128).roundToInt()
        var p = (absoluteWidth - (columns - 1) * 12 - 16) / columns
        if (p < 96 && columns != 1) {
            p = (absoluteWidth - (columns - 1) * 12 - 16) / (columns - 1)
        }
        p
    }.dp
    // Keeps a 5:7 portrait ratio, so a 142dp wide card is 198.8dp tall.
    val cardHeight = remember(cardWidth) { cardWidth / 5 * 7 }
    // collectAsState subscribes to the flow, so this returns early with an empty screen while data
    // is null and recomposes once it arrives.
    val state = viewModel.uiState.collectAsState().value.data ?: return
    Column {
        // A missing list becomes empty, and null entries or entries without an exploreMediaView
        // are dropped; the result is collected into an ArrayList because MediaSection takes that
        // type.
        val trendingItems = (state.trending?.media ?: emptyList())
            .mapNotNullTo(ArrayList()) { it?.exploreMediaView }
        // A null result from the formatter leaves the card with no subtitle line.
        MediaSection(16.dp, 12.dp, cardWidth, cardHeight, fragment, "Trending", trendingItems, formatDateString = {
            FormatLambda(23)(this) as String?
        }, moreAction = { ExploreMenuAction(fragment, 5).invoke() })
        val thisSeasonItems = (state.thisSeason?.media ?: emptyList())
            .mapNotNullTo(ArrayList()) { it?.exploreMediaView }
        // The current season's label is formatted with the fragment's resources and shown under
        // the section title.
        val thisSeasonLabel = currentSeason().formatLabel(fragment.resources)
        MediaSection(16.dp, 12.dp, cardWidth, cardHeight, fragment, "This season", thisSeasonItems, thisSeasonLabel, {
            // If the format is null, the subtitle is null and the card shows no subtitle line.
            ExploreMediaFunction(fragment, 1)(this) as String?
        }, { ExploreMenuAction(fragment, 6).invoke() })
        val nextSeasonItems = (state.nextSeason?.media ?: emptyList())
            .mapNotNullTo(ArrayList()) { it?.exploreMediaView }
        // The label is for the season that follows the current one.
        val nextSeasonLabel = nextSeason(currentSeason()).formatLabel(fragment.resources)
        MediaSection(16.dp, 12.dp, cardWidth, cardHeight, fragment, "Next season", nextSeasonItems, nextSeasonLabel, {
            ExploreMediaFunction(fragment, 2)(this) as String?
        }, { ExploreMenuAction(fragment, 0).invoke() })
        val newAnimeItems = (state.newAnime?.media ?: emptyList())
            .mapNotNullTo(ArrayList()) { it?.exploreMediaView }
        // Falls back to "Unknown", so every card in this section keeps a subtitle line.
        MediaSection(16.dp, 12.dp, cardWidth, cardHeight, fragment, "Newly added anime", newAnimeItems, formatDateString = {
            FormatLambda(24)(this) as String? ?: "Unknown"
        }, moreAction = { ExploreMenuAction(fragment, 1).invoke() })
        val newMangaItems = (state.newManga?.media ?: emptyList())
            .mapNotNullTo(ArrayList()) { it?.exploreMediaView }
        MediaSection(16.dp, 12.dp, cardWidth, cardHeight, fragment, "Newly added manga", newMangaItems, formatDateString = {
            FormatLambda(25)(this) as String? ?: "Unknown"
        }, moreAction = {
            ExploreMenuAction(fragment, 2).invoke()
        })
        // Separates the media sections from the feedback block, with 16dp above and below.
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            SquiggleBlock()
        }
        Text(
            text = "The Explore & Browse feature is experimental. If you have any feedback, please share it below:",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Row(
            modifier = Modifier.padding(4.dp)
        ) {
            Button(onClick = { ExploreMenuAction(fragment, 3).invoke() }) {
                Text("Discord (#feedback)")
            }
            Spacer(Modifier.height(8.dp))
            Button(onClick = { ExploreMenuAction(fragment, 4).invoke() }) {
                Text("GitHub (Discussions)")
            }
        }
        Spacer(Modifier.height(16.dp),)
        // The bottom spacer is as tall as the navigation bar inset, so the last buttons can sit
        // above the system navigation bar.
        Spacer(
            Modifier.windowInsetsBottomHeight(
            WindowInsets.navigationBars
        ),)
    }
}

/**
 * Each section shares cardWidth and cardHeight across all its cards; formatDateString runs with
 * the item as its receiver, and moreAction runs when the header is tapped.
 */
@Composable
fun MediaSection(
    paddingStart: Dp,
    padding: Dp,
    cardWidth: Dp,
    cardHeight: Dp,
    fragment: ExploreFragment,
    sectionTitle: String,
    sectionItems: ArrayList<ExploreMediaView>,
    subtitle: String? = null,
    formatDateString: ExploreMediaView.() -> String?,
    moreAction: () -> Unit,
) {
    SectionHeader(moreAction) {
        Column {
            Text(sectionTitle)
            if (subtitle != null) {
                Text(subtitle)
            }
        }
    }
    // horizontalScroll comes before padding, so the 16dp start padding is part of the scrolled
    // content: the first card starts inset but can scroll to the screen edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = paddingStart),
        Arrangement.spacedBy(padding)
    ) {
        // A plain loop composes every card in the list at once, not only the visible ones.
        for (data in sectionItems) {
            val title = data.title?.userPreferred
            // The formatted subtitle is cached per item and recomputed only when the item is no
            // longer equal to the one it was remembered for.
            val dateString = remember(data) { formatDateString(data) }
            val image = data.coverImage?.extraLarge
            // A tap builds the media page intent from the item's id and starts it from the
            // fragment.
            MediaCard(
                width = cardWidth,
                height = cardHeight,
                title = title,
                subtitle = dateString,
                imageUrl = image,
                onClick = { MediaPage2Activity.createIntent(data.id).startFromFragment(fragment) },
                // A long press shows the media preview over the explore content.
                onLongClick = {
                    EntryInteraction.showPreviewFromFragment(fragment, data.id, fragment.binding.composeView, fragment.binding.composeView)
                }
            )
        }
    }
}

/**
 * Lays out a clickable header row with caller content on the left and an arrow on the right.
 */
@Composable
fun SectionHeader(
    action: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The top padding is on the outer Box, so the extra 12dp is not part of the clickable area.
    Box(modifier = Modifier.padding(top = 12.dp)) {
        // The whole 48dp row is clickable, so tapping the title, the subtitle or the arrow runs
        // the same action.
        Row(
            Modifier
                .clickable(onClick = action)
                .padding(horizontal = 16.dp)
                .height(48.dp),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically,
        ) {
            // The weight lets the content take all width left after the icon, which keeps the
            // arrow pinned to the end.
            Box(modifier = Modifier.weight(1f)) {
                // The provided style becomes the default for Text inside content, so
                // MediaSection's title and subtitle render as onSurface titleSmall without their
                // own styling.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.titleSmall.copy(
                        color = MaterialTheme.colorScheme.onSurface
                    ),
                    content = content,
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_alt_24),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
