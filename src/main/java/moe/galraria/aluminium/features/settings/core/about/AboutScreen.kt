/*
 * Builds the about settings composables. AboutScreen stacks a developer-and-designer group, whose
 * content comes from DispatchingLambda invoked with the current composer, above an unheadered
 * group of two AboutScreenItems entries. SupportSection is a separate headered group of three
 * preference rows.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.about.compose.AboutScreenItems
import app.compose2.DispatchingLambda
import androidx.compose.ui.platform.LocalContext
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

@Composable
fun AboutScreen() {
    DeveloperDesignerSection {
        // The Context is read inside the slot, so it comes from the composition where
        // SinglePreferenceGroup places this content.
        LocalContext.current.let { DispatchingLambda(it, 16, it).invoke(currentComposer, 0) }
    }
    UnheaderedPreferenceGroup(
        { AboutScreenItems(LocalContext.current, 0).invoke(currentComposer, 0) },
        { AboutScreenItems(LocalContext.current, 1).invoke(currentComposer, 0) },
    )
}

/**
 * Wraps the supplied content in a single group titled Developer & Designer.
 */
@Composable
fun DeveloperDesignerSection(image: @Composable () -> Unit) =
    SinglePreferenceGroup("Developer & Designer", content = { image() })

@Composable
fun SupportSection() {
    val context = LocalContext.current
    HeaderPreferenceGroup(
        "Support development",
        { PreferenceItem(title = { Text("Ko-Fi") }, onClick = {}) },
        { PreferenceItem(title = { Text("Opencollective") }, onClick = {}) },
        { PreferenceItem(icon = { GithubIcon() }, title = { Text("Source code") }, onClick = {}) },
    )
}
