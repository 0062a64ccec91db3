package app.person.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import moe.galraria.aluminium.api.ext.CharacterRoleExt
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyStaffRoleItem

/**
 * Appends the localized character role name of item to the builder. Kind 0 reads item.connection as a
 * Character connection and any other kind reads it as a VoiceActor connection.
 */
class StaffRoleTextFormatter(
    val item: MediaCozyStaffRoleItem,
    val context: Context,
    val kind: Int
) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException unless item.connection is a Character.
                val value = with(CharacterRoleExt) {
                    (item.connection as MediaConnection.Character).characterRole.getRoleName(context.resources)
                }
                var staffRole = value
                builder.append(staffRole)
            }
            else -> {
                val value = with(CharacterRoleExt) {
                    (item.connection as MediaConnection.VoiceActor).characterRole.getRoleName(context.resources)
                }
                var staffRole = value
                builder.append(staffRole)
            }
        }
    }
}
