package moe.galraria.aluminium.api.staff

/**
 * Role and character lists hold untyped elements, so readers must cast each one.
 */
data class StaffView(
    val staff: Staff,
    val staffRoles: ArrayList<Any>,
    val voiceActorRoles: ArrayList<Any>,
    val characters: ArrayList<Any>
)
