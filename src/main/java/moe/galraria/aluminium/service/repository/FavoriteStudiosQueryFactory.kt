/*
 * Wraps construction of a FavoriteStudiosQuery in a suspend lambda; the page is always set, userId
 * only when non-null.
 */
package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.FavoriteStudiosQuery

internal fun favoriteStudiosQuery(userId: Int?, page: Int): suspend () -> Query<FavoriteStudiosQuery.Data> = {
    FavoriteStudiosQuery(Optional.presentIfNotNull(userId), page)
}
