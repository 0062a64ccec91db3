/*
 * Draws the quick search type chips. The composable stores onSearchFor in the fragment's chipClick
 * before building the row, then builds one chip colour set and gives it to ListItemLambda.
 * ListItemLambda also receives the selected entry and the fragment, and fills the LazyRow through
 * its LazyListScope.
 */
package moe.galraria.aluminium.features.quicksearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.dispatch.ListItemLambda
import moe.galraria.aluminium.compose.components.ChipDefaults
import moe.galraria.aluminium.features.quicksearch.model.SearchFor

/**
 * One chip per SearchFor entry in a scrolling row; the chip of [searchFor] is selected and a tap
 * passes its entry to [onSearchFor].
 */
@Composable
fun SearchFragment.SearchForChips(searchFor: SearchFor, onSearchFor: (SearchFor) -> Unit) {
    // This is assigned on every composition, so the stored handler is always the last one passed
    // in.
    chipClick = onSearchFor
    // The colours are made once per composition and shared by every chip.
    val colors = ChipDefaults.createColors()
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The cast gives ListItemLambda the row's scope to add its items to.
        ListItemLambda(searchFor, colors, this@SearchForChips, 13)(this as LazyListScope)
    }
}
