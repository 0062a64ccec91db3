/*
 * Shows a full-height bottom sheet of sort options for the media list, drawn with Compose inside a
 * nested-scroll sheet. The options offered are the anime- or manga-specific ones followed by the
 * general ones, each pairing a label with a comparator and two direction captions. Tapping a row
 * writes the chosen comparator, or flips the sort direction when the row is already chosen, into
 * the activity-scoped MediaList3ViewModel and then calls resort on it. Which row is highlighted is
 * decided by comparing each option's comparator with the view model's current one.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList3ViewModel
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.sheets.components.SheetHeaderLarge
import java.util.Comparator

class SortMediaListSheetComposeFragment : NestedScrollViewSheetFragment() {
    override val fullHeight = true

    val viewModel: MediaList3ViewModel by activityViewModels()

    /**
     * Builds a fresh ComposeView per call; onViewCreated calls it once and passes the result to
     * setContentView. The composition is disposed when the view tree's lifecycle is destroyed,
     * tying it to the view rather than to the fragment instance.
     */
    internal val viewSupplier: () -> View = {
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(Modifier.fillMaxWidth()) {
                    // Any media type other than anime or manga gets only the general options.
                    val types = when (viewModel.mediaType) {
                        MediaType.ANIME -> episodeSortOptions
                        MediaType.MANGA -> chapterSortOptions
                        else -> emptyList()
                    }
                    for (option in types + mediaListSortOptions) {
                        val label = option.name
                        // Selection is found by == on comparators, so an option counts as chosen
                        // only when its comparator equals the one held by the view model.
                        val isSelected = viewModel.comparator == option.comparator
                        // Choosing a new option changes only the comparator, so the current
                        // sortReversed value carries over to it; tapping the chosen option again
                        // flips sortReversed. Both paths call resort afterwards so the list
                        // reflects the change.
                        SortOptionItem(
                            modifier = Modifier.fillMaxWidth(),
                            label = label,
                            descriptor = if (isSelected) {
                                // Only the selected row shows a caption, and sortReversed picks
                                // between its two directions; e.g. "Title" reads "A-Z" normally
                                // and "Z-A" when reversed.
                                if (viewModel.sortReversed) option.descriptorDesc else option.descriptorAsc
                            } else {
                                null
                            },
                            selected = isSelected,
                            onRepeatedClick = { viewModel.sortReversed = !viewModel.sortReversed; viewModel.resort() },
                            onClick = { viewModel.comparator = option.comparator; viewModel.resort() }
                        )
                    }
                }
            }
        }
    }

    override fun createHeader(): FrameLayout {
        return SheetHeaderLarge(requireContext(), "Sort").root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(viewSupplier())
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless

    @Composable
    fun SortOptionItem(
        modifier: Modifier,
        label: String,
        descriptor: String?,
        selected: Boolean,
        onRepeatedClick: () -> Unit,
        onClick: () -> Unit
    ) {
        // Text colour animates between the on-primary-container and on-surface colours as
        // selection changes.
        val itemTint by animateColorAsState(
            if (selected) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )
        // Animated from 0 to 1 with selection; it fades in the highlight background and the
        // caption text together.
        val oldAlpha by animateFloatAsState(
            if (selected) 1f else 0f
        )
        Row(
            modifier = modifier.size(56.dp).background(
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = oldAlpha),
                shape = RectangleShape
            ).clickable {
                // The row itself routes the tap: a selected row reports a repeated click, any
                // other row a plain click.
                if (selected) {
                    onRepeatedClick()
                } else {
                    onClick()
                }
            }.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, style = MaterialTheme.typography.titleMedium, color = itemTint)
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (descriptor != null) {
                    // Cross-fades when the caption text changes, such as when flipping between the
                    // ascending and descending wording.
                    AnimatedContent(
                        descriptor,
                        transitionSpec = { fadeIn() togetherWith fadeOut() }
                    ) { text ->
                        Text(text = text, color = itemTint.copy(alpha = oldAlpha))
                    }
                }
            }
        }
    }

    /**
     * The generic comparator type lets one option type describe any sortable item; descriptorAsc
     * is shown when sortReversed is false and descriptorDesc when it is true.
     */
    data class SortOption<T>(val name: String, val comparator: Comparator<T>, val descriptorAsc: String, val descriptorDesc: String)

    private val ascendingToggle: () -> Unit = {
        viewModel.sortReversed = !viewModel.sortReversed
    }
    val descendingToggle: () -> Unit = {
        viewModel.sortReversed = !viewModel.sortReversed
    }

    /**
     * Always listed after the type-specific options, so these appear at the bottom of the sheet.
     */
    private val mediaListSortOptions = listOf(
        SortOption("Title", MediaAndEntryView.titleComparator, "A-Z", "Z-A"),
        SortOption("Score", MediaAndEntryView.progressDescending, "Highest rated first", "Lowest rated first"),
        SortOption("Last updated", MediaAndEntryView.finishedDateDescending, "Recently updated first", "Recently updated last"),
        SortOption("Last added", MediaAndEntryView.startedDateDescending, "Recently added first", "Recently added last"),
        SortOption("Start date", MediaAndEntryView.progressThenTitle, "Recently started first", "Recently started last"),
        SortOption("Completed date", MediaAndEntryView.repeatThenTitle, "Recently completed first", "Recently completed last"),
        SortOption("Release date", MediaAndEntryView.averageScoreDescending, "Recently released first", "Recently released last"),
        SortOption("Average score", MediaAndEntryView.episodesDescending, "Highest rated first", "Lowest rated first"),
        SortOption("Popularity", MediaAndEntryView.volumesDescending, "Most popular first", "Least popular last"),
    )

    // sort comparators for anime
    private val episodeSortOptions = listOf(
        SortOption("Progress", MediaAndEntryView.scoreDescending, "Most episodes watched first", "Least episodes watched first"),
        SortOption("Amount of Episodes", MediaAndEntryView.durationOrder, "Least episodes first", "Most episodes first"),
    )

    // sort comparators for manga
    private val chapterSortOptions = listOf(
        SortOption("Progress", MediaAndEntryView.scoreDescending, "Most chapters read first", "Least chapters read first"),
        SortOption("Progress in volumes", MediaAndEntryView.repeatsDescending, "Most volumes read first", "Least volumes watched first"),
        SortOption("Amount of Chapters", MediaAndEntryView.durationOrder, "Least chapters first", "Most chapters first"),
        SortOption("Amount of Volumes", MediaAndEntryView.ordinalOrder, "Least volumes first", "Most volumes first"),
    )
}
