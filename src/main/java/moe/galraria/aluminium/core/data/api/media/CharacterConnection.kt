/*
 * Groups character connection types. Media holds a character in a media, with its role, name and
 * voice actors, and is the only type built from a fragment. VoiceActor pairs a character with
 * MediaView entries, and User pairs one with an Int favoriteOrder.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.api.character.Character
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.staff.toStaff
import moe.galraria.aluminium.fragment.CharacterFromMedia
import moe.galraria.aluminium.type.CharacterRole

class CharacterConnection {
    data class Media(
        val node: Character,
        val role: CharacterRole?,
        val mediaName: String?,
        val voiceActors: ArrayList<Staff>
    ) {
        companion object {
            /**
             * Returns null when the fragment has no node. Otherwise null voice actor entries are
             * dropped, and a null voiceActors list gives an empty ArrayList, so the list in a
             * returned Media is never null.
             */
            fun fromFragment(it: CharacterFromMedia): Media? {
                val node = it.node
                return if (node != null) {
                    val character = Character.fromFragment(node.characterFragment)
                    val role = it.role
                    val name = it.name
                    val voiceActors =
                        it.voiceActors?.mapNotNull { staff -> staff?.let { actor -> Staff.toStaff(actor.staffViewFragment) } }
                            ?.let { stream -> ArrayList(stream) }
                    Media(character, role, name, voiceActors ?: ArrayList<Staff>())
                } else null
            }
        }
    }

    data class VoiceActor(
        val character: Character,
        val media: List<MediaView>
    )

    data class User(
        val node: Character,
        val favoriteOrder: Int
    )
}
