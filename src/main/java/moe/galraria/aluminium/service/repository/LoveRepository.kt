/*
 * Declares the viewer's like and favourite actions, each a suspending call returning a Response.
 */
package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.type.LikeableType

/**
 * Likes and favourites of the viewer.
 */
interface LoveRepository {
    /**
     * Toggles the like on item id of the given likeableType and returns a LikeResult.
     */
    suspend fun mutationToggleLike(id: Int, likeableType: LikeableType): Response<LikeResult>

    suspend fun toggleFavorite(favoriteId: Int, favoriteType: FavoriteType): Response<Unit>

    /**
     * Sends favourite positions as integer pairs for one favoriteType.
     */
    suspend fun updateFavoriteOrder(orderMap: Map<Int, Int>, favoriteType: FavoriteType): Response<Unit>
}
