/*
 * Builds chip color sets. createColors fills CommonChipColors from the theme's surface and
 * onSurface colors. defaultColors chooses between that default and a brand-accent variant, based
 * on the saved dark-theme setting and on whether dark theme is active.
 */
package moe.galraria.aluminium.compose.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.ui.compose.theme.brandColors
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive

object ChipDefaults {

  @Composable
  fun defaultColors(): CommonChipColors {
    val context = LocalContext.current
    val darkTheme = context.settingsOf().latest.loadDarkTheme()
    // The accent container is used only when the Licorice setting and an active dark theme
    // coincide. Here disabledAlpha 0 makes CommonChip's unselected outline fully transparent.
    return if (darkTheme == DarkTheme.Licorice && context.isDarkThemeActive()) {
      createColors(container = MaterialTheme.brandColors().accent, disabledAlpha = 0f)
    } else {
      createColors()
    }
  }

  @Composable
  fun createColors(
    container: Color = MaterialTheme.colorScheme.surface,
    disabledAlpha: Float = 1f
  ): CommonChipColors {
    return CommonChipColors(
      container = container,
      content = MaterialTheme.colorScheme.onSurface,
      disabledContent = MaterialTheme.colorScheme.onSurface,
      disabledAlpha = disabledAlpha,
    )
  }
}
