/*
 * Builds a MediaListOrderQuery for one user, identified by id, name or both.
 */
package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.MediaListOrderQuery

internal class MediaListOrderQueryFactory(private val userName: String?, private val userId: Int?) {
    suspend operator fun invoke(): Query<MediaListOrderQuery.Data> {
        // presentIfNotNull leaves a null id or name out of the query rather than sending null.
        return MediaListOrderQuery(
            Optional.presentIfNotNull(userId),
            Optional.presentIfNotNull(userName)
        )
    }
}
