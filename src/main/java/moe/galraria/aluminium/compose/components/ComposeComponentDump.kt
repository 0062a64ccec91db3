/*
 * Shows one line of text centred in a full-size Box, styled labelMedium in the theme's tertiary
 * color, with 16 dp start padding and 1 dp bottom padding.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DumpText(text: String) {
  Box(Modifier.fillMaxSize().height(32.dp), contentAlignment = Alignment.Center) {
    Text(
      text,
      modifier = Modifier.padding(start = 16.dp, bottom = 1.dp),
      color = MaterialTheme.colorScheme.tertiary,
      style = MaterialTheme.typography.labelMedium,
    )
  }
}
