/*
 * Supplies one chip of the search type row as a function object that takes the item scope,
 * composer and change flags. invoke forwards all three to the composable content.
 */
package quicksearch.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import moe.galraria.aluminium.compose.components.CommonChip
import moe.galraria.aluminium.compose.components.CommonChipColors
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.features.quicksearch.model.SearchFor

/**
 * The lazy row item for the chip at [index] of SearchFor: selected when it is [searchFor], and a
 * tap hands its entry to the fragment's chip callback.
 */
class SearchChipItemLambda(
    private val searchFor: SearchFor,
    private val colors: CommonChipColors,
    private val fragment: SearchFragment,
    private val index: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * entry is looked up by index on each composition, so index must lie within SearchFor.entries.
     * The label is the constant's name as written. selected compares against the searchFor fixed
     * at construction, so a different selection needs a new instance.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        val entry = SearchFor.entries[index]
        CommonChip(
            selected = entry == searchFor,
            label = { Text(entry.name) },
            colors = colors,
            onClick = { fragment.chipClick(entry) },
        )
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
