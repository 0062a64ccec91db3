/*
 * Provides theme-aware icon composables. Each picks a light or dark drawable from
 * isSystemInDarkTheme and draws it with Color.Unspecified, so the drawable's own colours show
 * instead of an Icon tint.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.R

@Composable
fun AppIcon() = Icon(
    painterResource(if (isSystemInDarkTheme()) R.drawable.al_dark else R.drawable.al_light),
    null,
    tint = Color.Unspecified
)

@Composable
fun GithubIcon() {
    // The 20dp mark is centred in a 24dp box, so it takes a 24dp slot while drawing smaller.
    Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
        Icon(
            painterResource(if (isSystemInDarkTheme()) R.drawable.github_mark_white else R.drawable.github_mark),
            null,
            Modifier.size(20.dp),
            tint = Color.Unspecified
        )
    }
}
