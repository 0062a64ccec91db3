package moe.galraria.aluminium.v1.core.data.accounts

import arrow.core.Either
import arrow.core.Option
import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.app.preferences.core.PersistentListWrapper

/**
 * The stored accounts and which of them is active.
 */
interface AccountMgmt {
    /** The active account's user id; null when none is active. */
    val activeIdFlow: Flow<Int?>

    /** The active account; null when none is active. */
    val activeAccount: Flow<Account?>

    fun observeActiveAccount(): Flow<Account?> = activeAccount

    fun currentAccount(): Flow<Account?> = activeAccount

    fun observeAccounts(): Flow<PersistentListWrapper<Account>>

    suspend fun addOrReplaceAccount(account: Account)

    suspend fun removeAccount(accountId: Int): Either<NoSuchAccount, AccountsLeft>

    suspend fun setActiveId(id: Int)

    suspend fun updateAccount(
        accountId: Int, newUsername: Option<String>, newAvatar: Option<String>,
        newBanner: Option<String?>, newToken: Option<String>
    )
}
