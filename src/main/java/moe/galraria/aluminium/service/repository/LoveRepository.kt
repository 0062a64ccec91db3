package moe.galraria.aluminium.service.repository

/**
 * Declares no members, so implementations have nothing to provide.
 */
interface LoveRepository {
}
