/*
 * Settings screen that renders NotifTestContent inside PreferenceScreenContent and hands it a
 * callback that posts a test notification of the given NType through ShowTestNotification.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose3.NotifTestContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

class SettingsNotifTestActivity : GenericSettingsActivity() {

    @Composable
    override fun renderContent() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // remember, keyed on scope and context, keeps one callback across recompositions and
        // rebuilds it only when either changes.
        val show: (NType) -> Unit = remember(scope, context) {
            { type ->
                scope.launch {
                    ShowTestNotification(context, type).invoke()
                }
            }
        }

        PreferenceScreenContent {
            @Suppress("UNCHECKED_CAST")
            NotifTestContent(6, show as (Any?) -> Any?).invoke(currentComposer, 0)
        }
    }

    override val toolbarTitle: String get() {
        return "Test notifications"
    }

}
