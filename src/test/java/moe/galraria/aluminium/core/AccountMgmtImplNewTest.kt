/*
 * Tests AccountMgmtImplNew's stored account list and active id under a plain Application, so the
 * app's own startup does not run. It covers insertion order, replacement in place, switching,
 * removal outcomes and partial updates. Each test reads its results from the first value of the
 * observe flows and activeIdFlow.
 */
package moe.galraria.aluminium.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.core.data.accounts.AccountsLeft
import moe.galraria.aluminium.v1.core.data.accounts.NoSuchAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The stores behind AccountMgmtImplNew live for the whole test process, so every test starts by
 * removing whatever accounts an earlier test left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AccountMgmtImplNewTest {
    private lateinit var accounts: AccountMgmtImplNew

    /**
     * Defaults derive from id, so account(2) has username user2, token token2 and avatar a2. Tests
     * can therefore tell accounts apart by any of these fields.
     */
    private fun account(id: Int, name: String = "user$id", token: String = "token$id") =
        Account(userId = id, token = token, expiresAt = 4_000_000_000, username = name, avatar = "a$id", banner = null)

    @Before
    fun setUp() = runBlocking {
        accounts = AccountMgmtImplNew(RuntimeEnvironment.getApplication())
        for (stored in accounts.observeAccounts().first()) {
            accounts.removeAccount(stored.userId)
        }
    }

    @Test
    fun addedAccountsAreStoredInOrder() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        accounts.addOrReplaceAccount(account(2))
        assertEquals(listOf(1, 2), accounts.observeAccounts().first().map { it.userId })
    }

    @Test
    fun replacedAccountKeepsItsPlace() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        accounts.addOrReplaceAccount(account(2))
        // Re-adding id 1 under a new name keeps it ahead of id 2.
        accounts.addOrReplaceAccount(account(1, name = "renamed"))
        assertEquals(listOf("renamed", "user2"), accounts.observeAccounts().first().map { it.username })
    }

    @Test
    fun switchingChangesTheActiveAccount() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        accounts.addOrReplaceAccount(account(2))
        accounts.setActiveId(1)
        // Two switches in a row check that the last call wins, and that the active account's token
        // follows the id.
        accounts.setActiveId(2)
        assertEquals(2, accounts.activeIdFlow.first())
        assertEquals("token2", accounts.observeActiveAccount().first()?.token)
    }

    @Test
    fun removingTheActiveAccountSwitchesToTheFirstLeft() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        accounts.addOrReplaceAccount(account(2))
        // Account 1 is active when it is removed, so the active id moves to 2, the first account
        // left.
        accounts.setActiveId(1)
        assertEquals(Either.Right(AccountsLeft.SwitchedToAnotherAccount), accounts.removeAccount(1))
        assertEquals(2, accounts.activeIdFlow.first())
    }

    @Test
    fun removingTheLastAccountLeavesNoneActive() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        accounts.setActiveId(1)
        // Removing the only account reports LastAccountRemoved and clears both the active id and
        // the active account to null.
        assertEquals(Either.Right(AccountsLeft.LastAccountRemoved), accounts.removeAccount(1))
        assertNull(accounts.activeIdFlow.first())
        assertNull(accounts.observeActiveAccount().first())
    }

    @Test
    fun removingAnUnknownAccountFails() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        // Id 99 was never added, and the failed removal leaves account 1 in place.
        assertEquals(Either.Left(NoSuchAccount), accounts.removeAccount(99))
        assertEquals(listOf(1), accounts.observeAccounts().first().map { it.userId })
    }

    @Test
    fun updateReplacesOnlyTheGivenFields() = runBlocking {
        accounts.addOrReplaceAccount(account(1))
        // The expected value differs from account(1) only in username. The assertion therefore
        // holds only if Some("new") sets the username, each None leaves its field alone, and
        // Some(null) targets a field that account(1) already has as null.
        accounts.updateAccount(1, Some("new"), None, Some(null), None)
        val updated = accounts.observeAccounts().first().single()
        assertEquals(account(1, name = "new"), updated)
    }
}
