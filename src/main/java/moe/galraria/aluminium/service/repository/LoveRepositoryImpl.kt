/*
 * Sends like and favourite mutations through the web service and, for favourites, mirrors a
 * successful result into the local DataStore. Each method builds one GraphQL mutation from its
 * arguments, runs it with executeMutation, then maps the response data. Local favourites are
 * changed only when the response is a Response.Success, so a failed call leaves the stored copy as
 * it was. The like path returns the new count and liked state, while both favourite paths return
 * Unit.
 */
package moe.galraria.aluminium.service.repository

import androidx.datastore.core.DataStore
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.ToggleFavoriteMutation
import moe.galraria.aluminium.ToggleLikeMutation
import moe.galraria.aluminium.UpdateFavoritesOrderMutation
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateFavorites
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.LikeableType

/**
 * webService carries every network call; localStorage holds the favourites copy that
 * toggleFavorite and updateFavoriteOrder keep in step with the server.
 */
class LoveRepositoryImpl(
  private val webService: WebService,
  private val localStorage: DataStore<LocalStorage>,
) : LoveRepository {
  override suspend fun mutationToggleLike(
    id: Int,
    likeableType: LikeableType
  ): Response<LikeResult> {
    val result = webService.executeMutation {
      ToggleLikeMutation(id, likeableType)
    }.map {
      // Reads isLiked from the response fragment that matches likeableType; a missing field yields
      // false rather than failing.
      val liked = when (likeableType) {
        LikeableType.THREAD -> it.toggleLikeV2?.onThread?.isLiked ?: false
        LikeableType.THREAD_COMMENT -> it.toggleLikeV2?.onThreadComment?.isLiked ?: false
        LikeableType.ACTIVITY -> {
          val activity = it.toggleLikeV2?.onListActivity
          // The activity's concrete kind is not known up front, so the list fragment is tried
          // first, then text, then message. For example, a TEXT activity has no list type, falls
          // to the else branch and reads onTextActivity. If none of the three matches, error
          // throws.
          when (activity?.type) {
            ActivityType.ANIME_LIST, ActivityType.MANGA_LIST -> activity?.isLiked ?: false
            else -> {
              val textActivity = it.toggleLikeV2?.onTextActivity
              when (textActivity?.type) {
                ActivityType.TEXT -> textActivity?.isLiked ?: false
                else -> {
                  when (it.toggleLikeV2?.onMessageActivity?.type) {
                    ActivityType.MESSAGE -> it.toggleLikeV2?.onMessageActivity?.isLiked ?: false
                    else -> error("Unknown activity type")
                  }
                }
              }
            }
          }
        }
        LikeableType.ACTIVITY_REPLY -> it.toggleLikeV2?.onActivityReply?.isLiked ?: false
        // UNKNOWN__ has no fragment to read, so it throws instead of returning a default.
        LikeableType.UNKNOWN__ -> error("Unknown LikeableType $likeableType")
      }
      // Follows the same branch order as liked, so the count comes from the same fragment as the
      // flag, defaulting to 0 when absent.
      val likeCount = when (likeableType) {
        LikeableType.THREAD -> it.toggleLikeV2?.onThread?.likeCount ?: 0
        LikeableType.THREAD_COMMENT -> it.toggleLikeV2?.onThreadComment?.likeCount ?: 0
        LikeableType.ACTIVITY -> {
          val activity1 = it.toggleLikeV2?.onListActivity
          when (activity1?.type) {
            ActivityType.ANIME_LIST, ActivityType.MANGA_LIST -> activity1?.likeCount ?: 0
            else -> {
              val textActivity1 = it.toggleLikeV2?.onTextActivity
              when (textActivity1?.type) {
                ActivityType.TEXT -> textActivity1?.likeCount ?: 0
                else -> {
                  when (it.toggleLikeV2?.onMessageActivity?.type) {
                    ActivityType.MESSAGE -> it.toggleLikeV2?.onMessageActivity?.likeCount ?: 0
                    else -> error("Unknown activity type")
                  }
                }
              }
            }
          }
        }
        LikeableType.ACTIVITY_REPLY -> it.toggleLikeV2?.onActivityReply?.likeCount ?: 0
        LikeableType.UNKNOWN__ -> error("Unknown LikeableType $likeableType")
      }

      // The count goes first and the liked flag second, matching LikeResult's parameter order.
      LikeResult(likeCount, liked)
    }

    if (result is Response.Success) {
      when (likeableType) {
        LikeableType.THREAD -> {}
        LikeableType.THREAD_COMMENT -> {}
        LikeableType.ACTIVITY -> {}
        LikeableType.ACTIVITY_REPLY -> {}
        LikeableType.UNKNOWN__ -> {}
      }
    }

    return result
  }

  override suspend fun toggleFavorite(
    favoriteId: Int,
    favoriteType: FavoriteType
  ): Response<Unit> {
    val mutation =
      when (favoriteType) {
        // Exactly one id argument is set, chosen by favoriteType; the others keep the mutation's
        // defaults.
        FavoriteType.ANIME -> ToggleFavoriteMutation(animeId = Optional.Present(favoriteId))
        FavoriteType.MANGA -> ToggleFavoriteMutation(mangaId = Optional.Present(favoriteId))
        FavoriteType.CHARACTER -> ToggleFavoriteMutation(characterId = Optional.Present(favoriteId))
        FavoriteType.STAFF -> ToggleFavoriteMutation(staffId = Optional.Present(favoriteId))
        FavoriteType.STUDIO -> ToggleFavoriteMutation(studioId = Optional.Present(favoriteId))
      }
    // The empty map drops the payload, so callers only learn success or failure.
    val result = webService.executeMutation { mutation }
      .map { }

    // The stored favourite flips only after the server accepted the toggle, keeping the local set
    // in line with the account.
    if (result is Response.Success) {
      localStorage.updateFavorites { favorites ->
        favorites.toggle(favoriteType, favoriteId)
      }
    }

    return result
  }

  override suspend fun updateFavoriteOrder(
    orderMap: Map<Int, Int>,
    favoriteType: FavoriteType
  ): Response<Unit> {
    val response = webService.executeMutation {
      // Only the ids and positions of this type are sent; the other types stay absent.
      val ids = Optional.present(orderMap.keys.toList())
      // Keys and values come from the same map, so the i-th id pairs with the i-th position; {12
      // to 0, 7 to 1} sends ids [12, 7] and order [0, 1].
      val order = Optional.present(orderMap.values.toList())
      val none = Optional.Absent
      // The mutation takes ten arguments as id/order pairs in the order anime, manga, character,
      // staff, studio; each branch puts the pair in its own slot.
      when (favoriteType) {
        FavoriteType.ANIME -> UpdateFavoritesOrderMutation(ids, order, none, none, none, none, none, none, none, none)
        FavoriteType.MANGA -> UpdateFavoritesOrderMutation(none, none, ids, order, none, none, none, none, none, none)
        FavoriteType.CHARACTER -> UpdateFavoritesOrderMutation(none, none, none, none, ids, order, none, none, none, none)
        FavoriteType.STAFF -> UpdateFavoritesOrderMutation(none, none, none, none, none, none, ids, order, none, none)
        FavoriteType.STUDIO -> UpdateFavoritesOrderMutation(none, none, none, none, none, none, none, none, ids, order)
      }

    }
      .map { }

    // The local order is rewritten with the same map only on success, so a rejected reorder leaves
    // the stored list untouched.
    if (response is Response.Success) {
      localStorage.updateFavorites { favorites ->
        favorites.reorder(favoriteType, orderMap)
      }
    }

    return response
  }
}
