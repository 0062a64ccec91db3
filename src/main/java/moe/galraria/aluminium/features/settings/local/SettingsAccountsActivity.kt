/*
 * Hosts the account management screen: Hilt supplies accountMgmt, and renderContent turns its
 * account stream into Compose state, then passes that state and the activity to
 * AccountsListContent inside a preference screen.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.R
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsAccountsActivity : Hilt_SettingsAccountsActivity() {

    @Inject lateinit var accountMgmt: AccountMgmt

    @Composable
    override fun renderContent() {
        // asLiveData followed by observeAsState gives a State that holds an empty list until the
        // flow first emits.
        val accountsState = (accountMgmt as AccountMgmtImplNew).observeAccounts().asLiveData().observeAsState(emptyList())

        PreferenceScreenContent {
            AccountsListContent(accountsState, this)
        }
    }

    override val toolbarTitle: String get() {
        return getString(R.string.AccountMgmt_Title)
    }
}
