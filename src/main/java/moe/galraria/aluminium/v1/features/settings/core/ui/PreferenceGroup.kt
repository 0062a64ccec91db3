/*
 * Lays out settings sections. PreferenceGroup can place a GroupSubtitle above and a GroupTitle
 * below a rounded column of preference composables, with dividers between them, and it always ends
 * with a 16 dp gap. The other group functions are shortcuts that fix the header or footer and
 * forward their lambdas.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun GroupTitle(title: String) {
	Box(
		modifier = Modifier.fillMaxWidth(),
		contentAlignment = Alignment.CenterStart,
	) {
		Text(
			text = title,
			modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 13.dp),
			color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f),
			style = MaterialTheme.typography.bodySmall,
		)
	}
}

@Composable
fun GroupSubtitle(subtitle: String) {
	Box(
		modifier = Modifier.fillMaxWidth().height(40.dp),
		contentAlignment = Alignment.Center,
	) {
		Text(
			text = subtitle,
			modifier = Modifier.padding(start = 16.dp, bottom = 13.dp),
			color = MaterialTheme.colorScheme.secondary,
			style = MaterialTheme.typography.labelMedium,
		)
	}
}

@Composable
fun PreferenceGroup(
	header: String?,
	footer: String?,
	vararg preferences: @Composable () -> Unit,
) {
	if (header != null) {
		GroupSubtitle(header)
	}

	// Clipping the whole column to 8 dp corners rounds the outer edges of the first and last rows.
	Column(
		modifier = Modifier.clip(RoundedCornerShape(8.dp)),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		preferences.forEachIndexed { idx, preference ->
			preference()

			// Dividers go only between items: three preferences give two dividers, a single one
			// gives none, and an empty vararg draws nothing.
			if (idx != preferences.size - 1) {
				HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
			}
		}
	}

	if (footer != null) {
		GroupTitle(footer)
	}

	// This spacer is emitted even for an empty group, so consecutive groups stay apart.
	Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun HeaderPreferenceGroup(
	header: String,
	vararg content: @Composable () -> Unit,
) {
	// The spread operator passes each lambda as its own element, so dividers still appear between
	// them.
	PreferenceGroup(header = header, footer = null, *content)
}

@Composable
fun UnheaderedPreferenceGroup(
	vararg preferences: @Composable () -> Unit,
) {
	PreferenceGroup(header = null, footer = null, *preferences)
}

@Composable
fun SinglePreferenceGroup(
	header: String? = null,
	footer: String? = null,
	content: @Composable () -> Unit,
) {
	// A single lambda means one item and no divider.
	PreferenceGroup(header = header, footer = footer, content)
}
