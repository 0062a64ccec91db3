package app.person.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import moe.galraria.aluminium.api.ext.CharacterRoleExt
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyVoiceRoleItem

/**
 * Appends the localized character role name of item to the builder. Kind 0 expects a Character
 * connection in item.connection and any other kind expects a VoiceActor connection.
 */
class VoiceRoleTextFormatter(
    val item: MediaCozyVoiceRoleItem,
    val context: Context,
    val kind: Int
) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        when (kind) {
            0 -> {
                val value = with(CharacterRoleExt) {
                    (item.connection as MediaConnection.Character).characterRole.getRoleName(context.resources)
                }
                var voiceRole = value
                builder.append(voiceRole)
            }
            else -> {
                // The cast throws ClassCastException unless item.connection is a VoiceActor.
                val value = with(CharacterRoleExt) {
                    (item.connection as MediaConnection.VoiceActor).characterRole.getRoleName(context.resources)
                }
                var voiceRole = value
                builder.append(voiceRole)
            }
        }
    }
}
