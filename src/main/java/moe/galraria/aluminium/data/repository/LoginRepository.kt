package moe.galraria.aluminium.data.repository

/**
 * Declares no members, so any class can implement it without adding anything.
 */
interface LoginRepository
