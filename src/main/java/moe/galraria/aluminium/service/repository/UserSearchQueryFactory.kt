/*
 * Wraps the search text in a UserSearchQuery and always sends it as a present argument.
 */
package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.UserSearchQuery

internal class UserSearchQueryFactory(private val search: String) {
    suspend operator fun invoke(): Query<UserSearchQuery.Data> {
        return UserSearchQuery(Optional.Present(search))
    }
}
