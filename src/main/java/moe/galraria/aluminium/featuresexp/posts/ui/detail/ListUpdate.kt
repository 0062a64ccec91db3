/*
 * Groups the cover image, status text and styled media title of a list update.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

import android.text.SpannedString
import moe.galraria.aluminium.api.media.CoverImage

data class ListUpdate(
    val coverImage: CoverImage,
    val status: CharSequence,
    val mediaTitle: SpannedString,
)
