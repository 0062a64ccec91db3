package moe.galraria.aluminium.service.repository

/**
 * Declares no members, so this type alone exposes no operations.
 */
interface MediaListRepository
