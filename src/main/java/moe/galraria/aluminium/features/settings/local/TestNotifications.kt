/*
 * Provides fixed sample cover, title and avatar values, plus a builder for MediaMerged
 * notifications to use in tests.
 */
package moe.galraria.aluminium.features.settings.local

import kotlin.random.Random
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.notification.NType

object TestNotifications {

    @JvmField
    val SAMPLE_COVER = CoverImage("https://s4.anilist.co/file/anilistcdn/media/anime/cover/large/bx151799-wJNEn8N7mEcQ.jpg", false)
    @JvmField
    val SAMPLE_TITLE = "New PANTY & STOCKING with GARTERBELT"
    @JvmField
    val SAMPLE_AVATAR_URL = "https://cdn.example/user/avatar/large/sample.png"

    /**
     * JvmOverloads lets Java callers omit trailing defaults; each call draws a fresh random id
     * from Random.nextInt(), so ids differ between calls.
     */
    @JvmOverloads
    fun createMediaMerged(
        reason: String? = "Reason goes here!",
        affected: List<String> = listOf("Anime 1", "Anime 2")
    ) = NType.MediaMerged(
        id = Random.nextInt(),
        reason = reason,
        media = affected,
        cover = SAMPLE_COVER,
        title = SAMPLE_TITLE
    )

}
