/*
 * Opens a detail screen for one role entry when invoked as a no-argument callback. Kind 0 opens
 * the media page for the connection's node. Any other kind opens a person page reached from the
 * connection: for a character, the voice actor whose language matches the roles view model's
 * language, and for a voice actor, its first character. Both branches run inside fragment.run, so
 * rolesViewModel and startFromFragment(this) resolve against the fragment.
 */
package app.media.roles

import kotlin.collections.firstOrNull
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment

class RoleNavigationAction(
    private val connection: MediaConnection,
    private val fragment: RolesFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.run {
                val id = connection.node.id
                MediaPage2Activity.createIntent(id).startFromFragment(this)
            }

            else -> fragment.run {
                // Any other connection type, a character with no voice actor in the selected
                // language, or an empty character list opens nothing.
                when (connection) {
                    is MediaConnection.Character -> {
                        // Voice actor whose language matches the one currently selected
                        val staff: Staff? = connection.voiceActors
                            .find { it.language == rolesViewModel.getLanguage() }

                        if (staff != null){
                            PersonPageActivity.intentForStaff(staff).startFromFragment(this)
                        }
                    }

                    is MediaConnection.VoiceActor -> {
                        val character = connection.characters.firstOrNull()
                        if (character != null) {
                            PersonPageActivity.intentForCharacter(character).startFromFragment(this)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
