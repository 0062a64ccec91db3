/*
 * Draws a preference row with an image in its leading slot by delegating to PreferenceItem. The
 * caller's icon is wrapped in a Box clipped to shape, and no trailing content is passed. The
 * horizontal padding is fixed here rather than offered as a parameter.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun ImagePreference(
	modifier: Modifier = Modifier,
	title: @Composable () -> Unit,
	enabled: Boolean = true,
	summary: String?,
	icon: @Composable () -> Unit,
	shape: Shape = RoundedCornerShape(4.dp),
	colors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
	onClick: (() -> Unit)? = null,
) {
	PreferenceItem(
		title = title,
		modifier = modifier,
		enabled = enabled,
		summary = summary,
		icon = {
			// The image is clipped to the given shape
			Box(modifier = Modifier.clip(shape)) {
				icon()
			}
		},
		trailing = null,
		colors = colors,
		contentPadding = PaddingValues(start = 12.dp, end = 16.dp),
		onClick = onClick,
	)
}
