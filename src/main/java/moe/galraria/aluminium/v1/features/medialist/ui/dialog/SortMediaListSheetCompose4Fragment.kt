/*
 * Shows a full-height bottom sheet of sort choices built in Compose, and writes the chosen sort
 * into the activity-scoped MediaList4ViewModel. The rows are the shared primary options followed
 * by either the manga chapter and volume options or the episode options, depending on the view
 * model's media type. A row is highlighted when its comparator equals the one in the current sort
 * operator. Tapping a new row applies it in ascending order and closes the sheet. Tapping the
 * highlighted row flips the order and leaves the sheet open, so the changed descriptor is visible.
 */
package moe.galraria.aluminium.v1.features.medialist.ui.dialog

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel
import moe.galraria.sheets.components.SheetHeaderLarge

class SortMediaListSheetCompose4Fragment : NestedScrollViewSheetFragment() {

    val viewModel: MediaList4ViewModel by activityViewModels()
    /**
     * The body runs only when it is invoked from onViewCreated, after construction has finished,
     * so it can read option lists declared further down the class. Each call builds a new
     * ComposeView.
     */
    internal val viewProvider: () -> View = {
        ComposeView(requireContext()).apply {
            setContent {
                // Collecting the sort operator as state recomposes the rows whenever setSort
                // changes it, which is how a flip shows up without rebuilding the sheet.
                val sortOperator by viewModel.sortOperator.collectAsState()
                val ascending = sortOperator.toSortOrder() == SortOrder.ASC
                // The options are rebuilt on every recomposition. Any media type other than MANGA
                // gets the episode options.
                val options = primarySortOptions + when (viewModel.mediaType) {
                    MediaType.MANGA -> chapterSortOptions
                    else -> progressSortOptions
                }

                Column(Modifier.fillMaxWidth()) {
                    options.forEach { option ->
                        val selected = sortOperator.comparator == option.comparator
                        // Only the selected row in descending order shows the descending
                        // descriptor; every other row gets the ascending one. For example, with
                        // Title selected and ascending, the row shows "A-Z", and tapping it again
                        // calls setSort with DESC, so the row switches to "Z-A".
                        SortOptionRow(
                            modifier = Modifier.fillMaxWidth(),
                            title = option.name,
                            descriptor = if (selected && !ascending) option.descriptorDesc else option.descriptorAsc,
                            selected = selected,
                            onRepeatedClick = {
                                // Tapping the active option again flips the order
                                val order = if (ascending) SortOrder.DESC else SortOrder.ASC
                                viewModel.setSort(option.comparator.toSortOperator(order))
                            },
                            onClick = {
                                viewModel.setSort(option.comparator.toSortOperator(SortOrder.ASC))
                                dismiss()
                            }
                        )
                    }
                }
            }
        }
    }

    override val fullHeight get() = true

    override fun getTheme() = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless

    override fun createHeader(): FrameLayout = SheetHeaderLarge(requireContext(), "Sort").root

    /**
     * Pairs a displayed name with the comparator that identifies the sort, plus the descriptor
     * text for each direction. Selection is decided by comparing comparators, not names.
     */
    internal data class SortOption<T>(
        val name: String,
        val comparator: Comparator<T>,
        val descriptorAsc: String,
        val descriptorDesc: String,
    )

    /**
     * Shown for every media type, always ahead of the type-specific options.
     */
    internal val primarySortOptions = listOf(
        SortOption(
            name = "Title",
            comparator = MediaAndEntryView.titleComparator,
            descriptorAsc = "A-Z",
            descriptorDesc = "Z-A",
        ),
        SortOption(
            name = "Score",
            comparator = MediaAndEntryView.progressDescending,
            descriptorAsc = "Highest rated first",
            descriptorDesc = "Lowest rated first",
        ),
        SortOption(
            name = "Date updated",
            comparator = MediaAndEntryView.finishedDateDescending,
            descriptorAsc = "Recently updated first",
            descriptorDesc = "Recently updated last",
        ),
        SortOption(
            name = "Date added",
            comparator = MediaAndEntryView.startedDateDescending,
            descriptorAsc = "Recently added first",
            descriptorDesc = "Recently added last",
        ),
        SortOption(
            name = "Start date",
            comparator = MediaAndEntryView.progressThenTitle,
            descriptorAsc = "Recently started first",
            descriptorDesc = "Recently started last",
        ),
        SortOption(
            name = "Completed date",
            comparator = MediaAndEntryView.repeatThenTitle,
            descriptorAsc = "Recently completed first",
            descriptorDesc = "Recently completed last",
        ),
        SortOption(
            name = "Release date",
            comparator = MediaAndEntryView.averageScoreDescending,
            descriptorAsc = "Recently released first",
            descriptorDesc = "Recently released last",
        ),
        SortOption(
            name = "Average score",
            comparator = MediaAndEntryView.episodesDescending,
            descriptorAsc = "Highest rated first",
            descriptorDesc = "Lowest rated first",
        ),
        SortOption(
            name = "Popularity",
            comparator = MediaAndEntryView.volumesDescending,
            descriptorAsc = "Most popular first",
            descriptorDesc = "Least popular last",
        ),
    )

    /**
     * Shares the scoreDescending and durationOrder comparators with chapterSortOptions, so a sort
     * chosen under one media type still matches a row under the other.
     */
    internal val progressSortOptions = listOf(
        SortOption(
            name = "Progress",
            comparator = MediaAndEntryView.scoreDescending,
            descriptorAsc = "Most episodes watched first",
            descriptorDesc = "Least episodes watched first",
        ),
        SortOption(
            name = "Amount of episodes",
            comparator = MediaAndEntryView.durationOrder,
            descriptorAsc = "Least episodes first",
            descriptorDesc = "Most episodes first",
        ),
    )

    /**
     * Appended only when the media type is MANGA.
     */
    internal val chapterSortOptions = listOf(
        SortOption(
            name = "Progress",
            comparator = MediaAndEntryView.scoreDescending,
            descriptorAsc = "Most chapters read first",
            descriptorDesc = "Least chapters read first",
        ),
        SortOption(
            name = "Progress in volumes",
            comparator = MediaAndEntryView.repeatsDescending,
            descriptorAsc = "Most volumes read first",
            descriptorDesc = "Least volumes watched first",
        ),
        SortOption(
            name = "Amount of chapters",
            comparator = MediaAndEntryView.durationOrder,
            descriptorAsc = "Least chapters first",
            descriptorDesc = "Most chapters first",
        ),
        SortOption(
            name = "Amount of columes",
            comparator = MediaAndEntryView.ordinalOrder,
            descriptorAsc = "Least volumes first",
            descriptorDesc = "Most volumes first",
        )
    )

    /**
     * Draws one 56dp row. A tap goes to onRepeatedClick when the row is already selected and to
     * onClick otherwise, so the caller decides what each kind of tap does.
     */
    @Composable
    fun SortOptionRow(
        modifier : Modifier,
        title: String,
        descriptor: String?,
        selected: Boolean,
        onRepeatedClick: () -> Unit,
        onClick: () -> Unit,
    ) {
        // The title colour animates between the on-container colour and the plain surface colour
        // whenever selection changes.
        val color by animateColorAsState(
            when {
                selected -> MaterialTheme.colorScheme.onPrimaryContainer
                else -> MaterialTheme.colorScheme.onSurface
            }
        )

        // One animated alpha drives both the highlight background and the descriptor text. At 0,
        // an unselected row shows neither, but the descriptor still takes up layout space.
        val alpha by animateFloatAsState(when {
            selected -> 1f
            else -> 0f
        })


        // The background is applied before clickable and padding, so the highlight and the touch
        // area span the full row, including the 16dp side padding.
        Row(
            modifier = modifier.height(56.dp).background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = alpha)).clickable { when {
                selected -> onRepeatedClick()
                else -> onClick()
            } }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                title,
                color = color,
                style = MaterialTheme.typography.titleMedium
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null descriptor shows nothing; the caller here always passes a non-null
                // string.
                descriptor?.let {
                    // When the text changes, for example from "A-Z" to "Z-A" after a flip, the old
                    // text fades out while the new one fades in.
                    AnimatedContent(it, transitionSpec = { fadeIn() togetherWith fadeOut() }) { descriptor1 ->
                        Text(
                            descriptor1,
                            color = color.copy(alpha = alpha),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base sheet's view exists before the Compose body is set into it.
        setContentView(viewProvider())
    }

}
