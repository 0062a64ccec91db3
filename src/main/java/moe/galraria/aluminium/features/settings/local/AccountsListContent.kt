/*
 * Shows the account settings screen as one group of per-account entries, then a group holding the
 * add-account content under a hint footer. The entries are rebuilt in a LaunchedEffect keyed on
 * the current account list. Each time state.value changes, every account is folded through
 * accountActions into a new array of composable lambdas. That array replaces contentList, which
 * triggers recomposition of the first group.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import app.compose3.AccountsSettingsContent
import androidx.compose.ui.res.stringResource
import moe.galraria.aluminium.R
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

@Composable
fun AccountsListContent(
    state: State<List<Account>>,
    activity: SettingsAccountsActivity
) {

    // Starts as an empty array, so the first frame shows an empty group until the effect has run
    // once.
    var contentList by remember { mutableStateOf(arrayOf<@Composable () -> Unit>()) }

    LaunchedEffect(state.value) {
        // Builds into a local array and assigns it once at the end, so the group never renders a
        // half-built list.
        var entries = arrayOf<@Composable () -> Unit>()
        // accountActions receives the array built so far and returns the array that the loop
        // carries on with.
        state.value.forEach { account ->
            entries = accountActions(
                activity,
                entries,
                account,
                state,
            )
        }
        contentList = entries
    }

    // The spread operator passes each lambda as a separate item of the group.
    UnheaderedPreferenceGroup(*contentList)

    SinglePreferenceGroup(
        footer = stringResource(R.string.AccountMgmt_hint_AddAccount),
        content = { AccountsSettingsContent(activity).invoke(currentComposer, 0) }
    )

}
