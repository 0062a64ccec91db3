/*
 * Adds a fixed 8 dp gap as the browse list's first row: a spacer that draws nothing and takes no
 * input.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * First row of the browse list: the space between the filter chips and the results.
 */
@Composable
fun BrowseMediaHeader() {
    Spacer(Modifier.height(8.dp))
}
