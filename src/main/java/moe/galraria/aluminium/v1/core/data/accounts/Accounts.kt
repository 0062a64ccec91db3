/*
 * Wraps the list of stored accounts, empty by default, as the single value a DataStore keeps.
 */
package moe.galraria.aluminium.v1.core.data.accounts

import androidx.datastore.core.Serializer
import kotlinx.serialization.Serializable
import moe.galraria.aluminium.app.preferences.core.PersistentListWrapper
import moe.galraria.aluminium.app.preferences.core.emptyPersistentList

@Serializable
data class Accounts(
    val allAccounts: PersistentListWrapper<Account> = emptyPersistentList(),
) {
    /**
     * The companion acts as the serializer, with an empty Accounts as its default.
     */
    companion object : Serializer<Accounts> by AccountsSerializer(Accounts())
}
