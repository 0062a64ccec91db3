/*
 * Composes the filter sheet's body as headed chip sections for format, status, country and genres,
 * followed by a Year heading. The column collects the fragment's view model state, so each state
 * change recomposes it. The remember keys then rebuild only the chip builders whose inputs
 * changed. The genre builder also stores its ChipGroup in the fragment, and the reset branch of
 * FilterSheetLambda later walks that group to uncheck its chips.
 */
package app.filter.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.editor.entry.CheckedChangeDispatcher
import arrow.core.NonEmptySet
import moe.galraria.aluminium.compose.components.DumpText
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.view.ChipGroup
import moe.galraria.aluminium.v1.features.medialist.ui.view.inflateChip

// arg 0 draws the filter column, any other value wraps it in the app theme
class FilterSheetContent(
    private val fragment: FilterMediaListSheet4Fragment,
    private val view: ComposeView,
    private val arg: Int
) {

    @Composable
    fun invoke() {
        when (arg) {
            0 -> Column(modifier = Modifier) {
                // collectAsState subscribes this composition to readOnlyUiState, and only the
                // filters part of the state is read.
                val filters = fragment.viewModel
                    .readOnlyUiState
                    .collectAsState()
                    .value
                    .filters

                DumpText(text = "Format")
                // Rebuilt only when fragment, filters or view changes, so ComposeChipList gets the
                // same builder object across recompositions with equal inputs.
                val kotlinLambda1 = remember(key1 = fragment, key2 = filters, key3 = view) {
                    FilterChipRowBuilder(fragment, filters, view, 0)
                }
                fragment.ComposeChipList(
                    chipRowBuilder = kotlinLambda1
                )

                DumpText(text = "Status")
                val kotlinLambda2 = remember(key1 = fragment, key2 = filters, key3 = view) {
                    FilterChipRowBuilder(fragment, filters, view, 1)
                }
                fragment.ComposeChipList(
                    chipRowBuilder = kotlinLambda2
                )

                DumpText(text = "Country")
                // This uses the three-argument builder constructor. The different key order does
                // not change when it is rebuilt, because a change in any one of the three keys
                // does that.
                val kotlinLambda3 = remember(key1 = filters, key2 = view, key3 = fragment) {
                    FilterChipRowBuilder(filters, fragment, view)
                }
                fragment.ComposeChipList(
                    chipRowBuilder = kotlinLambda3
                )

                DumpText(text = "Genres")
                // A null genres set counts as empty, so every genre chip then starts unchecked.
                val genres = filters.genres ?: emptySet()
                // Keyed on genres instead of the whole filters, so changes to other filters reuse
                // the existing genre builder.
                val kotlinLambda4 = remember<com.google.android.material.chip.ChipGroup.() -> Unit>(key1 = fragment, key2 = genres) {
                    {
                        // One checkable chip per known genre, checked when it is in the filters;
                        // the reset unchecks the chips of this group.
                        fragment.genreChipGroup = this
                        // The chip list comes from the view model's collections value read when
                        // the lambda runs, not from the filters, which only decide the checked
                        // state.
                        for (genre in fragment.viewModel.collections.value.genres) {
                            addView(inflateChip(context).apply {
                                text = genre
                                isCheckable = true
                                isChecked = genre in genres
                                setOnCheckedChangeListener(CheckedChangeDispatcher(fragment, 2, genre))
                            })
                        }
                    }
                }
                val modifier1 = Modifier.padding(horizontal = 16.dp)
                ChipGroup(
                    chips = kotlinLambda4,
                    modifier = modifier1
                )

                // The column ends with this heading. The date chip row is added below this
                // ComposeView by FilterSheetLambda.
                DumpText(text = "Year")
            }

            else -> AluminiumTheme(
                darkTheme = false,
                dynamicColor = false
            ) {
                // The themed branch renders arg 0 with the light theme and no dynamic color.
                FilterSheetContent(fragment, view, 0)
                    .invoke()
            }
        }
    }
}
