/*
 * Removes an account and restarts the app at MainActivity when it was the last one.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Intent
import arrow.core.raise.either
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.core.data.accounts.AccountsLeft

suspend fun SettingsAccountsActivity.removeAccountAndExit(account: Account) {
    either {
        // bind() leaves the either block on a failed removal, which skips the restart, and the
        // failure is not passed on.
        val accountsLeft = (accountMgmt as AccountMgmtImplNew).removeAccount(account.userId).bind()

        // No account remains: restart the app from its main screen
        if (accountsLeft == AccountsLeft.None) {
            // Clears this task's activities before the new main screen starts.
            finishAffinity()
            startActivity(Intent(this@removeAccountAndExit, MainActivity::class.java))
        }
    }
}
