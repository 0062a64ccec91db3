package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

class SettingsNotifTestActivity : GenericSettingsActivity() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Keyed on scope and context, so the same lambda survives recomposition and is rebuilt
        // only when either changes.
        val show: (NType) -> Unit = remember(scope, context) {
            { type ->
                scope.launch {
                    ShowTestNotification(context, type).invoke()
                }
            }
        }

        PreferenceScreenContent {
            screen(show)
        }
    }

    override fun getScreenTitle(): String {
        return "Test notifications"
    }

}
