/*
 * Builds one settings row for an account: it reads the developer-options flag, wires a remove
 * action only when that flag is on, and appends a composable that draws the row to the caller's
 * content list.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.comment.actions.PreferenceComposable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.v1.core.data.accounts.Account

suspend fun SettingsAccountsActivity.addDevOptionsEntry(account: Account, state: State<List<Account>>, contentList: MutableList<@Composable () -> Unit>) {
    // Only the first emitted value is taken, so the row does not follow later changes of the flag.
    val devOptionsEnabled = settingsOf(this).observeBoolean(DevOptions).first() as Boolean

    // Extra account action, only offered while developer options are on
    val onRemoveAccount: (() -> Unit)? = if (devOptionsEnabled) {
        { lifecycleScope.launch { removeAccount(account) } }
    } else null

    // With the flag off, an empty lambda takes the place of the remove action.
    contentList.add { PreferenceComposable(onRemoveAccount ?: {}, account, state, this, 2).invoke(currentComposer, 0) }
}
