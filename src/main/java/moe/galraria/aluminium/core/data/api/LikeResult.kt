/*
 * Pairs a like count with a liked flag, and the hash combines them as isLiked times 31 plus
 * likeCount.
 */
package moe.galraria.aluminium.core.data.api

data class LikeResult(
    val likeCount: Int,
    val isLiked: Boolean,
) {
    override fun hashCode(): Int = isLiked.hashCode() * 31 + likeCount.hashCode()

    override fun toString(): String {
        return "LikeResult(isLiked=$isLiked, likeCount=$likeCount)"
    }
}
