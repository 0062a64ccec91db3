/*
 * Pairs Staff with a user's favourite order or a media role.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.api.staff.Staff

class StaffConnection {
    data class User(val node: Staff, val favoriteOrder: Int)
    data class Media(val node: Staff, val role: String?)
}
