/*
 * Builds pieces of the accounts screen. accountActions returns a new array with one more row slot,
 * leaving the array passed in unchanged; that row receives the whole accounts state as well as its
 * own account. The two suspend classes each run one removal on SettingsAccountsActivity, so they
 * need a coroutine to be invoked from.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.comment.actions.PreferenceComposable
import moe.galraria.aluminium.v1.core.data.accounts.Account

/**
 * The accounts list with the row of [account] added: its avatar, name, id and expiry, and the
 * button that removes it.
 */
fun accountActions(
    activity: SettingsAccountsActivity,
    list: Array<@Composable () -> Unit>,
    account: Account,
    state: State<List<Account>>,
): Array<@Composable () -> Unit> =
    list + { PreferenceComposable({}, account, state, activity, 2).invoke(currentComposer, 0) }

/**
 * Removes the account and stays on the accounts screen.
 */
@Suppress("ClassName")
class `SettingsAccountsActivity$Content$1$1$1$1$3$1$1$1$1`(
    private val activity: SettingsAccountsActivity,
    private val account: Account,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call just awaits removeAccount.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.removeAccount(account)
}

/**
 * Removes the account, and starts the app again from its main screen when no account is left.
 */
@Suppress("ClassName")
class `SettingsAccountsActivity$Content$1$1$1$1$3$1$1$2$1`(
    private val activity: SettingsAccountsActivity,
    private val account: Account,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * This is the same shape as the class above, but it awaits removeAccountAndExit instead.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.removeAccountAndExit(account)
}
