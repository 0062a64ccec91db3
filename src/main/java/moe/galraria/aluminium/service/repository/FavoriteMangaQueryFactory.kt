/*
 * Defers creating a FavoriteMangaQuery for one page until the lambda runs; a null userId is left
 * absent.
 */
package moe.galraria.aluminium.service.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import moe.galraria.aluminium.FavoriteMangaQuery

internal fun favoriteMangaQuery(userId: Int?, page: Int): suspend () -> Query<FavoriteMangaQuery.Data> = {
    FavoriteMangaQuery(Optional.presentIfNotNull(userId), page)
}
