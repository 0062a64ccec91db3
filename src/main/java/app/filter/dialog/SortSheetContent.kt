/*
 * Builds the sort options for the media-list sort sheet and draws one row for each option inside a
 * Column. It merges the sheet's primary options with either its progress or its chapter options,
 * chosen by the view model's media type. It marks the row whose comparator equals the one passed
 * in. Each row gets two click paths: a repeated click rewrites the order of the current sort, and
 * a normal click goes to a per-row ActionRunner.
 */
package app.filter.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dispatch.ActionRunner
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortOrder
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.toSortOperator

internal class SortSheetContent(
    private val sheet: SortMediaListSheetCompose4Fragment,
    private val useSecondaryLabels: Boolean,
    private val comparator: Comparator<*>,
) {
    @Composable
    operator fun invoke() {
        Column {
            val viewModel = sheet.viewModel
            val mediaType = viewModel.mediaType
            val progressOptions = sheet.progressSortOptions
            val chapterOptions = sheet.chapterSortOptions
            // AniListApiExt picks one of the two option lists from the media type, so only one of
            // them ever appears in the sheet.
            val rest = AniListApiExt.selectByMediaType(
                mediaType,
                progressOptions,
                chapterOptions,
            )
            // primary needs at least two entries or subList(0, 2) throws; with five primary
            // options p0..p4 and three others r0..r2, the order is p0, p1, r0, r1, r2, p2, p3, p4.
            val primary = sheet.primarySortOptions
            // Media-type specific options go after the first two primary ones
            val options = primary.subList(0, 2) + rest + primary.subList(2, primary.size)
            for (option in options) {
                // This uses the comparator's equals, so two options that share a comparator would
                // both show as selected.
                val isSelected = option.comparator == comparator
                // Keyed only on sheet and useSecondaryLabels, so this is rebuilt only when one of
                // them changes.
                // Tapping the selected option again flips the order of the current sort.
                val onSelect: () -> Unit = remember(sheet, useSecondaryLabels) {
                    {
                        val order = if (useSecondaryLabels) SortOrder.ASC else SortOrder.DESC
                        // Keeps the comparator of the view model's current sort and replaces only
                        // its order, then passes the result to setSort.
                        sheet.viewModel.setSort(sheet.viewModel.sortOperator.value.comparator.toSortOperator(order))
                    }
                }
                // Keyed on sheet and option, so each row keeps its own runner across
                // recompositions; the runner gets the sheet, the constant 22 and this option.
                val onNotify = remember(sheet, option) { ActionRunner(sheet, 22, option) }
                sheet.SortOptionRow(
                    modifier = Modifier.fillMaxWidth(),
                    title = option.name,
                    descriptor = when (useSecondaryLabels) {
                        false -> option.descriptorAsc
                        true -> option.descriptorDesc
                    },
                    selected = isSelected,
                    onRepeatedClick = onSelect,
                    onClick = { onNotify.invoke() },
                )
            }
        }
    }
}
