/*
 * RolesFragment checks for CHARACTER alone to decide whether its language picker shows.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

/**
 * Which roles a RolesFragment lists. It travels in the "type" argument, so it must stay
 * Serializable, which every enum is.
 */
enum class RoleType {
    VA,
    STAFF_ROLE,
    CHARACTER
}
