/*
 * Maps each MediaSource value to its string resource id without resolving it, so the caller
 * supplies Resources for the lookup.
 */
package moe.galraria.aluminium.api.ext

import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.MediaSource

object MediaSourceExt {
    /**
     * Each enum value has its own branch with no fallback, so any new MediaSource constant would
     * make this when non-exhaustive and fail to compile.
     */
    fun MediaSource.getSourceNameRes() = when (this) {
        MediaSource.ORIGINAL -> R.string.MediaSource_Original
        MediaSource.MANGA -> R.string.MediaSource_Manga
        MediaSource.LIGHT_NOVEL -> R.string.MediaSource_LightNovel
        MediaSource.VISUAL_NOVEL -> R.string.MediaSource_VisualNovel
        MediaSource.VIDEO_GAME -> R.string.MediaSource_VideoGame
        MediaSource.OTHER -> R.string.MediaSource_Other
        MediaSource.NOVEL -> R.string.MediaSource_Novel
        MediaSource.DOUJINSHI -> R.string.MediaSource_Doujinshi
        MediaSource.ANIME -> R.string.MediaSource_Anime
        MediaSource.WEB_NOVEL -> R.string.MediaSource_WebNovel
        MediaSource.LIVE_ACTION -> R.string.MediaSource_LiveAction
        MediaSource.GAME -> R.string.MediaSource_Game
        MediaSource.COMIC -> R.string.MediaSource_Comic
        MediaSource.MULTIMEDIA_PROJECT -> R.string.MediaSource_MultimediaProject
        MediaSource.PICTURE_BOOK -> R.string.MediaSource_PictureBook
        // Reaching UNKNOWN__ throws IllegalStateException rather than returning a placeholder id.
        MediaSource.UNKNOWN__ -> error("Unknown media source: $this")
    }
}
