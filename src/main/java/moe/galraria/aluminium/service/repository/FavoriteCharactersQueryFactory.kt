/*
 * Builds a new FavoriteCharactersQuery on every call of the returned suspend lambda; a null userId
 * becomes an absent variable.
 */
package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.FavoriteCharactersQuery

internal fun favoriteCharactersQuery(userId: Int?, page: Int): suspend () -> Query<FavoriteCharactersQuery.Data> = {
    FavoriteCharactersQuery(Optional.presentIfNotNull(userId), page)
}
