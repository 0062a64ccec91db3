/*
 * Draws the Compose part of the filter sheet inside the app theme: labelled rows for format,
 * status, country and genres, followed by a Year label. Each row keeps its own saveable state,
 * seeded from the view model. That state is passed, together with the fragment and the hosting
 * ComposeView, to a handler that drives the chips.
 */
package filter.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.lambdas2.DispatchingLambda
import moe.galraria.aluminium.compose.components.DumpText
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.v1.features.medialist.ui.view.ChipGroup

@Composable
fun FilterSheetThemed(
    fragment: FilterMediaListSheetFragment,
    view: ComposeView
) = AluminiumTheme {
    FilterSheetContent(fragment, view)
}

@Composable
fun FilterSheetContent(
    fragment: FilterMediaListSheetFragment,
    view: ComposeView,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // This is only an alias for the fragment, used to reach its view model.
    val viewModelProvider = fragment

    // The initializer runs only when there is no remembered or saved value, so later changes in
    // the view model do not reset the selection shown here.
    val formatState = rememberSaveable {
        mutableStateOf(viewModelProvider.viewModel.mediaFormat)
    }

    DumpText("Format")
    fragment.ChipRowContent(
        ChipRowSelectionHandler(fragment, formatState, view, 0)
    )

    val statusState = rememberSaveable {
        mutableStateOf(viewModelProvider.viewModel.mediaStatus)
    }

    DumpText("Status")
    fragment.ChipRowContent(
        ChipRowSelectionHandler(fragment, statusState, view, 1)
    )

    val countryState = rememberSaveable {
        mutableStateOf(viewModelProvider.viewModel.originCountry)
    }

    DumpText("Country")
    // The country handler takes its arguments in a different order from the two handlers above.
    fragment.ChipRowContent(
        ChipRowSelectionHandler(countryState, fragment, view)
    )

    DumpText("Genres")

    val genreState = rememberSaveable {
        // Null genres start as an empty set. Copying into a linked set drops duplicates and keeps the original order.
        mutableStateOf(viewModelProvider.viewModel.genres?.toCollection(linkedSetOf()) ?: linkedSetOf())
    }

    // The ChipGroup content builds a new DispatchingLambda each time it runs and invokes it with
    // the group's receiver, passing the genre state along.
    ChipGroup(
        Modifier.padding(horizontal = 16.dp),
        { DispatchingLambda(fragment, 7, genreState).invoke(this) }
    )

    DumpText("Year")

}
