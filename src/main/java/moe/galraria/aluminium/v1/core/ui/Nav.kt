/*
 * Builds the intent blueprint that opens a user's media list. The Features.useMediaList4 flag
 * picks the activity, and the user ID and media type are passed as "UserID" and "MediaType"
 * extras.
 */
package moe.galraria.aluminium.v1.core.ui

import androidx.appcompat.app.AppCompatActivity
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity

object Nav {

    fun buildMediaListIntent(
        userID: Int,
        mediaType: MediaType,
    ): IntentBlueprint<out AppCompatActivity> {
        // Only UNKNOWN__ is rejected, with IllegalStateException; every other MediaType passes
        // through unchanged.
        val type = mediaType
            .takeUnless { it == MediaType.UNKNOWN__ }
            ?: throw IllegalStateException("mediaType should be either ANIME or MANGA")

        val klass = if (Features.useMediaList4) {
            MediaList4Activity::class.java
        } else {
            MediaList2Activity::class.java
        }

        return IntentBlueprint(
            klass,
            "UserID" to userID,
            "MediaType" to type,
        )
    }
}
