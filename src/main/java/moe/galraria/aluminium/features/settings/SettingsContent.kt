/*
 * Builds the settings root as up to three groups. The first is an app settings group of four rows.
 * The second is a developer options row shown only while the DevOptions flag is true. The third is
 * an account group whose header names the active user once more than one account exists. The flag
 * and the account data come from flows collected as Compose state, so each new emission recomposes
 * the screen and can show or hide parts of it.
 */
package moe.galraria.aluminium.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.data.util.datastore.readBoolean
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup

@Composable
fun SettingsContent(activity: SettingsActivity) {
    val state = remember { mutableStateOf("") }

    HeaderPreferenceGroup(
        header = stringResource(R.string.Preferences_Settings_Section_AppSettings),
        content =
        arrayOf(
            themePreference(activity),
            notificationPreference(activity),
            displayPreference(activity),
            shortcutsPreference(activity),
        ),
    )

    // The initial value is read synchronously from the stored preferences, so the first
    // composition already matches the saved flag before the flow emits.
    if (activity.settings.observeBoolean(DevOptions).collectAsState(
            initial = settingsOf(activity).currentPreferences().readBoolean(DevOptions),
        ).value
    ) {
        // A group holding only the developer options row.
        SinglePreferenceGroup(
            content = developerOptionsPreference(activity),
        )
    }

    // Observes the account count; until it is known, a single account is assumed
    val moreThanOneUser =
        remember(activity) {
            (activity.accountMgmt as AccountMgmtImplNew).observeAccounts().map { it.size }
        }.collectAsState(initial = 0).value > 1
    // For example, with 0 or 1 accounts (and at first, while the count is still the initial 0) the
    // plain header is used, while with 2 accounts the WithUser string is formatted with the active
    // username. Because the remember for the active account sits inside this branch, dropping back
    // to one account discards it, and it restarts at null when the branch returns.
    val groupHeader =
        if (moreThanOneUser) {
            // The active account can be absent, so the username argument may be null; it is also null
            // until the active account is known.
            activity.getString(
                R.string.Preferences_Settings_Section_ALSettings_WithUser,
                remember(activity) {
                    (activity.accountMgmt as AccountMgmtImplNew).observeActiveAccount().map { it?.username }
                }.collectAsState(initial = null).value,
            )
        } else {
            // Used whenever the count is 1 or less, including before the first emission.
            activity.getString(R.string.Preferences_Settings_Section_ALSettings)
        }

    // Groups the account-related rows under the header chosen above.
    HeaderPreferenceGroup(
        header = groupHeader,
        content =
        arrayOf(
            restPreference(activity),
            gqlPreference(activity),
            oauthPreference(activity),
        ),
    )
}
