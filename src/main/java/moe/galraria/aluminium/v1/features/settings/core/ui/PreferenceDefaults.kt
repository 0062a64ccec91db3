/*
 * Builds PreferenceColors sets from the Material color scheme, plus default padding for preference
 * rows. Both color helpers funnel into createPreferenceColors, which derives the disabled colors
 * from the chosen content and container colors. These helpers read MaterialTheme, so they must run
 * during composition.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object PreferenceDefaults {
	@Composable
	fun defaultPreferenceColorsLight(
		containerColor: Color,
	): PreferenceColors {
		return createPreferenceColors(containerColor = containerColor)
	}

	@Composable
	fun defaultPreferenceColors(
		color: Color = MaterialTheme.colorScheme.primary.copy(alpha = 1f),
	): PreferenceColors {
		// Content and container share one color, so their disabled forms match too.
		return createPreferenceColors(
			contentColor = color,
			containerColor = color,
		)
	}

	@Composable
	fun createPreferenceColors(
		contentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 1f),
		containerColor: Color = MaterialTheme.colorScheme.primary.copy(alpha = 1f),
	): PreferenceColors {
		// This is always onSurface at 54% alpha, whatever colors were passed.
		val diminishedContentColor =
			MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f)

		return PreferenceColors(
			contentColor = contentColor,
			containerColor = containerColor,
			diminishedContentColor = diminishedContentColor,
			disabledContentColor = contentColor.copy(alpha = 0.38f),
			disabledContainerColor = containerColor.copy(alpha = 0.38f),
		)
	}

	fun defaultPaddingValues(endPadding: Dp = IconPadding): PaddingValues {
		return PaddingValues(start = TitlePadding, end = endPadding)
	}
}
