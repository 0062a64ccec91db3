/*
 * Models links from a MediaView to other entities as a sealed set of four variants, each exposing
 * the node. Staff can also fold runs of entries for the same media into one, joining their role
 * lists.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.type.CharacterRole

sealed interface MediaConnection {
    val node: MediaView

    data class Character(
        override val node: MediaView,
        val characterName: String?,
        val characterRole: CharacterRole?,
        val voiceActors: List<moe.galraria.aluminium.api.staff.Staff>
    ) : MediaConnection

    data class Staff(override val node: MediaView, val staffRole: List<String?>) : MediaConnection {
        companion object {
            // Consecutive entries for the same media are combined into one entry with all their roles
            fun mergeStaff(input: List<Staff>): ArrayList<Staff> {
                val mutableList = ArrayList<Staff>()
                input.forEach { current ->
                    if (mutableList.isNotEmpty() && (mutableList.last().node.id == current.node.id)) {
                        val last = mutableList.last()
                        // Staff is immutable, so the last entry is removed and a merged copy is
                        // added in its place, which keeps it at the same position.
                        mutableList.removeLast()
                        // Roles keep input order, and null roles are kept.
                        val merged = last.staffRole + current.staffRole
                        mutableList.add(Staff(last.node, merged))
                    } else {
                        mutableList.add(current)
                    }
                }
                return mutableList
            }
        }
    }

    data class VoiceActor(
        override val node: MediaView,
        val characterRole: CharacterRole?,
        val characters: List<moe.galraria.aluminium.api.character.Character>,
        val roleNotes: String?
    ) : MediaConnection

    data class User(override val node: MediaView, val favoriteOrder: Int) : MediaConnection
}
