/*
 * Removes an account by its userId through AccountMgmtImplNew and discards the result of the
 * removal.
 */
package moe.galraria.aluminium.features.settings.local

import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

suspend fun SettingsAccountsActivity.removeAccount(account: Account) {
    (accountMgmt as AccountMgmtImplNew).removeAccount(account.userId)
}
