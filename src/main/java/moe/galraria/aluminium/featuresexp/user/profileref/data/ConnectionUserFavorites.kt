/*
 * Holds five favourite lists by kind: anime and manga share the media connection user type, while
 * characters, staff and studios each have their own.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.data

import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.core.data.api.media.StudioConnection

data class ConnectionUserFavorites(
    val anime: List<MediaConnection.User>,
    val manga: List<MediaConnection.User>,
    val characters: List<CharacterConnection.User>,
    val staff: List<StaffConnection.User>,
    val studios: List<StudioConnection.User>,
)
