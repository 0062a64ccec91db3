/*
 * Keeps a list of accounts in a DataStore backed by a JSON file that uses the Accounts serializer.
 * The active account's user id is kept separately, in a preferences DataStore. Writes to the list
 * go through addOrReplaceAccount, which replaces an entry by userId or appends a new one;
 * updateAccount reads the current list, merges the given fields and writes back through that same
 * path. activeAccount combines the flows of both stores, so it emits null when no id is set or
 * when the id matches no stored account. removeAccount deletes an account and then moves the
 * active id to the first remaining account, or clears it.
 */
package moe.galraria.aluminium.v1.core.data.accounts

import android.content.Context
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.raise.either
import arrow.core.raise.ensure
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.app.preferences.core.PersistentListWrapper

class AccountMgmtImplNew(
    private val context: Context,
) : AccountMgmt {
    override val activeIdFlow: Flow<Int?> = context.dataStoreAccountOptions.data.map { it[userIdKey] }

    override suspend fun addOrReplaceAccount(account: Account) {
        getAccountsStore(context).updateData { currentAccounts ->
            currentAccounts.allAccounts.toMutableList().apply {
                // Matching on userId keeps at most one entry per user for writes made here; an
                // existing entry keeps its position in the list, and a new one goes to the end.
                val existingIndex = indexOfFirst { it.userId == account.userId }
                if (existingIndex != -1) {
                    this[existingIndex] = account
                } else {
                    add(account)
                }
            }.let { PersistentListWrapper(it.toPersistentList()) }.let { Accounts(it) }
        }
    }

    override fun observeAccounts(): Flow<PersistentListWrapper<Account>> {
        return getAccountsStore(context).data.map { it.allAccounts }
    }

    override val activeAccount: Flow<Account?>
        get() = activeIdFlow.combine(observeAccounts()) { activeId, accountList ->
            activeId?.let { accountList.firstOrNull { it.userId == activeId } }
        }

    override suspend fun removeAccount(accountId: Int): Either<NoSuchAccount, AccountsLeft> {
        return either {
            val accountExists = observeAccounts().first().any { it.userId == accountId }
            // A missing id ends the either block with NoSuchAccount before either store is
            // written.
            ensure(accountExists) { NoSuchAccount }
            val next = getAccountsStore(context)
                .updateData { currentAccounts ->
                    val updatedAccounts =
                        currentAccounts.allAccounts.filter { it.userId != accountId }
                            .let { PersistentListWrapper(it.toPersistentList()) }
                    Accounts(updatedAccounts)
                }
            // The first remaining account becomes active; with none left the active id is cleared
            val nextActiveId = Option.fromNullable(next.allAccounts.firstOrNull()?.userId)
            nextActiveId.onSome { setActiveId(it) }
            if (nextActiveId.isNone()) {
                setActiveId(null)
            }
            // The active id moves even when the removed account was not the active one. With
            // accounts [5, 9], removing 5 makes 9 active and returns SwitchedToAnotherAccount;
            // removing the only account clears the key and returns LastAccountRemoved.
            nextActiveId.fold({ AccountsLeft.LastAccountRemoved }, { AccountsLeft.SwitchedToAnotherAccount })
        }
    }

    override suspend fun setActiveId(id: Int) {
        // The cast selects the private nullable overload; with a plain Int argument the call would
        // resolve back to this same function.
        setActiveId(id as Int?)
    }

    private suspend fun setActiveId(id: Int?) {
        context.dataStoreAccountOptions.edit {
            when (id) {
                null -> {
                    it.remove(userIdKey)
                }
                else -> {
                    it[userIdKey] = id
                }
            }
        }
    }

    override suspend fun updateAccount(
        accountId: Int, newUsername: Option<String>, newAvatar: Option<String>,
        newBanner: Option<String?>, newToken: Option<String>
    ) {
        // An unknown id returns without writing anything.
        val account = observeAccounts().first().firstOrNull { it.userId == accountId }
            ?: return

        val newAccount = Account(
            userId = account.userId,
            token = if (newToken is Some) newToken.value else account.token,
            expiresAt = account.expiresAt,
            username = if (newUsername is Some) newUsername.value else account.username,
            avatar = if (newAvatar is Some) newAvatar.value else account.avatar,
            banner = if (newBanner is Some) newBanner.value else account.banner
        )

        addOrReplaceAccount(newAccount)
    }

    companion object {
        private val Context.accounts by dataStore(
            fileName = "accounts2.json",
            serializer = Accounts
        )

        private val Context.dataStoreAccountOptions by preferencesDataStore(
            name = "AccountOptions"
        )

        private fun getAccountsStore(
            context: Context,
        ) = context.accounts

        private val userIdKey = intPreferencesKey("UserId")
    }
}
