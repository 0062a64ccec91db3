/*
 * Depending on arg, handles a media search result for the thread categories sheet or formats one
 * result's subtitle. On success each page item becomes a MediaItem. Its subtitle comes from this
 * class with arg 1, and its click runs ActionRunner with the sheet, 20 and that media. The section
 * is then replaced, and a ThreadCategoriesSheetAction with 2 runs after 500 ms. A failure shows a
 * snackbar, and any other response does nothing.
 */
package app.forum.callbacks

import app.dispatch.ActionRunner
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.dev.postDelayed
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadCategoriesSheet
import moe.galraria.aluminium.features.settings.core.MediaItem

// arg 0 handles a media search response, any other value formats a media's status line
class MediaSearchCallback(
    private val sheet: ThreadCategoriesSheet,
    private val arg: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (arg) {
        0 -> {
            // The cast checks only the Response type at runtime, because the page's generic
            // element type is erased.
            val response = input as Response<Page<MediaView>>
            when (response) {
                is Response.Success -> {
                    val section = sheet.section
                    val mediaList = response.data
                    val mediaItems = mediaList.map { mediaView ->
                        MediaItem(
                            model = mediaView,
                            subtitleProvider = { MediaSearchCallback(sheet, 1).invoke(it) as CharSequence? },
                            onItemClick = {
                                ActionRunner(
                                    sheet,
                                    20,
                                    mediaView
                                ).invoke()
                            }
                        )
                    }

                    section.update(mediaItems, true)
                    postDelayed(500) { ThreadCategoriesSheetAction(sheet, 2).invoke() }
                }

                is Response.Failure -> {
                    sheet.viewController.container.showSnackbar("Couldn't fetch media", 0)
                }

                else -> Unit
            }
            Unit
        }

        else -> {
            val mediaView = input as MediaView
            // Holds the localized format name and the season year, with nulls dropped. A media
            // with only a year shows just the year.
            val details = listOf(
                mediaView.format?.let { MediaFormatExt.localizedName(it, sheet.resources) },
                mediaView.seasonYear
            ).filterNotNull()

            if (details.isEmpty()) {
                "Not yet released"
            } else {
                // A localized format and a year are joined as format, bullet, year. With neither
                // value, the not-yet-released text is returned instead.
                details.joinToString(separator = " • ")
            }
        }
    }
}
