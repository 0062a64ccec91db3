package moe.galraria.aluminium.features.login

/**
 * Marker interface with no members; each login fragment casts its host to it on attach.
 */
interface WelcomeActivityListener
