/*
 * Gives the UI the active account id and a fallback that makes the first stored account active;
 * both read the first value emitted by flows on AccountMgmtImplNew.
 */
package moe.galraria.aluminium

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew

class MainViewModel(
    val accountMgmt: AccountMgmt,
    val cacheDbRepository: CacheDbRepository,
) : ViewModel() {
    /**
     * The cast throws ClassCastException if accountMgmt is any other AccountMgmt.
     */
    suspend fun getUserId() = (accountMgmt as AccountMgmtImplNew).activeIdFlow.first()
    suspend fun trySwitchAccounts(): Boolean {
        val accounts = (accountMgmt as AccountMgmtImplNew).observeAccounts().first()
        if (accounts.isNotEmpty()) {
            accountMgmt.setActiveId(accounts.first().userId)
            return true
        }
        return false
    }
}
