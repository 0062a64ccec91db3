package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.UserFollowersQuery
import moe.galraria.aluminium.type.UserSort

internal class UserFollowersQueryFactory(private val userId: Int?, private val page: Int, private val sorts: Array<UserSort>) {
    suspend operator fun invoke(): Query<UserFollowersQuery.Data> {
        // An empty sorts array omits the sort argument entirely rather than sending an empty list;
        // a null id becomes -1, as in UserRepositoryImpl.
        return UserFollowersQuery(Optional.present(page), userId ?: -1, when {
            sorts.isEmpty() -> Optional.Absent
            else -> Optional.Present(sorts.toList())
        })
    }
}
