/*
 * Draws the open-in-new drawable as a decorative icon with no content description, tinted
 * onSurface at 54% opacity.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import moe.galraria.aluminium.R

@Composable
fun OpenInNewIcon() {
  val openInNew = painterResource(R.drawable.ic_open_in_new_24)

  Icon(
    painter = openInNew,
    contentDescription = null,
    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f)
  )
}
