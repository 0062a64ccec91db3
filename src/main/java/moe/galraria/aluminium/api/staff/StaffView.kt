package moe.galraria.aluminium.api.staff

import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.core.data.api.media.MediaConnection

/**
 * The staff with the media they worked on, the media they voiced characters in, and those
 * characters.
 */
data class StaffView(
    val staff: Staff,
    val staffRoles: ArrayList<MediaConnection.Staff>,
    val voiceActorRoles: ArrayList<MediaConnection.VoiceActor>,
    val characters: ArrayList<CharacterConnection.VoiceActor>
)
