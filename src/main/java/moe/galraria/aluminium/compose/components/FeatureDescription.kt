/*
 * Shows a body-text description at the start edge of a full-size Box, in onSurface at 54% opacity
 * with 16 dp side padding.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FeatureDescription(text: String) {
  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
    // paddingFromBaseline puts 16 dp between the top and the first baseline, and 16 dp between the
    // last baseline and the bottom, so vertical spacing follows the text's baselines rather than
    // its line box.
    Text(
      text,
      modifier = Modifier
        .padding(start = 16.dp, end = 16.dp)
        .paddingFromBaseline(top = 16.dp, bottom = 16.dp)
      ,
      color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f),
      style = MaterialTheme.typography.bodyMedium,
    )
  }
}
