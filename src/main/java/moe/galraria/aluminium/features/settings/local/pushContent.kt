package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import moe.galraria.aluminium.R
import moe.galraria.aluminium.v1.features.settings.core.ui.StringResourceText

/**
 * Title of the push notification row that asks for the notification permission.
 */
val pushContent: @Composable () -> Unit = { StringResourceText(R.string.Preferences_AppNotifications_GrantPermission) }
