/*
 * Sealed root for validation failures; its subclasses can only be declared in this package and
 * module.
 */
package moe.galraria.aluminium.core.data.networking.error

sealed class ValidationException : RuntimeException()
