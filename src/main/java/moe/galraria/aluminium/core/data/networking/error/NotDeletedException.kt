/*
 * Validation failure with no payload, which toApiError maps to the NotDeleted error.
 */
package moe.galraria.aluminium.core.data.networking.error

open class NotDeletedException: ValidationException()
