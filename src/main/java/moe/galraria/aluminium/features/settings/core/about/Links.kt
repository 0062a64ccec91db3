/*
 * Wraps PreferenceItem into link rows that pass the caller's icon, and in LinkGroup an optional
 * title and trailing content. Each row's click handler is remembered per Context, so it keeps the
 * same identity across recompositions.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

@Composable
fun Links(icon: @Composable () -> Unit = {}) {
    val context = LocalContext.current
    val onDeveloperLinksClick: () -> Unit = remember(context) { {} }
    PreferenceItem(
        icon = icon,
        title = {},
        trailing = {},
        onClick = onDeveloperLinksClick
    )
}

@Composable
fun LinkGroup(icon: @Composable () -> Unit, title: String?, item: @Composable () -> Unit = {}) {
    val context = LocalContext.current
    val onClick: () -> Unit = remember(context) { {} }
    PreferenceItem(
        icon = icon,
        title = { if (title != null) Text(title) },
        trailing = item,
        onClick = onClick
    )
}
