/*
 * A serializable holder for a staff member's name parts, all nullable, plus alternative names.
 */
package moe.galraria.aluminium.api.staff

import kotlinx.serialization.Serializable

@Serializable
data class StaffName(
    val userPreferred: String?,
    val first: String?,
    val middle: String?,
    val last: String?,
    val full: String?,
    val native: String?,
    val alternative: List<String?>
)
