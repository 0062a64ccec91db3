package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.UserFollowingQuery
import moe.galraria.aluminium.type.UserSort

internal class UserFollowingQueryFactory(private val userId: Int?, private val page: Int, private val sorts: Array<UserSort>) {
    suspend operator fun invoke(): Query<UserFollowingQuery.Data> {
        // An empty sorts array omits the sort argument entirely rather than sending an empty list;
        // a null id becomes -1, as in UserRepositoryImpl.
        return UserFollowingQuery(Optional.present(page), userId ?: -1, when {
            sorts.isEmpty() -> Optional.Absent
            else -> Optional.Present(sorts.toList())
        })
    }
}
