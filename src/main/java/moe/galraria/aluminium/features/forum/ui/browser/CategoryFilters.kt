/*
 * Shows a horizontally scrolling row of chips, one per category not marked hidden. The chip equal
 * to the given category is drawn as selected, and tapping a chip reports that category through
 * onSelected.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.compose.components.ChipDefaults
import moe.galraria.aluminium.compose.components.CommonChip
import moe.galraria.aluminium.core.ui.compose.theme.brandColors

@Composable
fun CategoryFilters(
	category: Category?,
	onSelected: (Category?) -> Unit,
) {
	// remember keeps the filtered list across recompositions, so Category.entries is filtered only
	// on first composition.
	val all = remember { Category.entries.filter { !it.hidden } }
	LazyRow(
		contentPadding = PaddingValues(horizontal = 16.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Each category value is its own item key; a null category leaves every chip unselected.
		items(all, key = { it }) {
			val selected = category == it

			CommonChip(
				selected = selected,
				onClick = { onSelected(it) },
				label = { Text(text = stringResource(it.titleRes)) },
				colors = ChipDefaults.createColors(MaterialTheme.brandColors().primary)
			)
		}
	}
}
