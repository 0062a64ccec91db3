/*
 * Applies one of three one-argument transforms chosen by kind. The first toggles an id in one list
 * of a favourites snapshot. The second writes a like result into the reply with that id inside a
 * post. The third maps a view holder to the id or to 0, depending on a predicate. The first two
 * return a copy of their input made with copy instead of changing it in place.
 */
package app.actions

import androidx.recyclerview.widget.RecyclerView
import kotlin.NoWhenBranchMatchedException
import moe.galraria.aluminium.api.heart.FavoriteType
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.post.PostMessage
import moe.galraria.aluminium.core.data.store.LocalStorage
import app.dispatch2.DispatchLambda

class StateTransform : (Any?) -> Any? {
    val kind: Int
    val payload: Any?
    val id: Int

    constructor(id: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.id = id
    }

    /**
     * Fixes kind to 1, so this constructor always builds the reply-like transform.
     */
    constructor(id: Int, likeResult: LikeResult) {
        kind = 1
        this.id = id
        payload = likeResult
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val favoriteType = payload as FavoriteType
                val favourites = p0 as LocalStorage.Favourites
                // The favourite type picks the one list that is toggled; copy carries the other
                // lists over unchanged, and any other type throws.
                when (favoriteType) {
                    FavoriteType.ANIME ->
                        favourites.copy(anime = LocalStorage.Favourites.run { favourites.anime.toggle(id) })
                    FavoriteType.MANGA ->
                        favourites.copy(manga = LocalStorage.Favourites.run { favourites.manga.toggle(id) })
                    FavoriteType.CHARACTER ->
                        favourites.copy(characters = LocalStorage.Favourites.run { favourites.characters.toggle(id) })
                    FavoriteType.STAFF ->
                        favourites.copy(staff = LocalStorage.Favourites.run { favourites.staff.toggle(id) })
                    FavoriteType.STUDIO ->
                        favourites.copy(studios = LocalStorage.Favourites.run { favourites.studios.toggle(id) })
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val likeResult = payload as LikeResult
                val post = p0 as Post
                val newReplies = post.replies
                    .toMutableList()
                    .also { replies ->
                        val replyIdx = post.replies.indexOfFirst { it.id == id }
                        // When no reply has this id, the replies are copied unchanged and the post
                        // is still rebuilt.
                        if (replyIdx != -1) {
                            replies[replyIdx] = replies[replyIdx].copy(
                                isLiked = likeResult.isLiked,
                                likeCount = likeResult.likeCount
                            )
                        }
                    }
                // Each supported post subtype is copied with the new reply list; any other subtype
                // throws NoWhenBranchMatchedException.
                when (post) {
                    is Post.Status -> post.copy(replies = newReplies)
                    is PostMessage -> post.copy(replies = newReplies)
                    is Post.MediaList -> post.copy(replies = newReplies)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val dispatchLambda = payload as DispatchLambda
                val adapter = p0 as RecyclerView.ViewHolder
                // The lambda's result must be a Boolean: for id 42 this returns 42 when it answers
                // true and 0 when it answers false.
                if (dispatchLambda.invoke(adapter) as Boolean) id else 0
            }
        }
    }
}
