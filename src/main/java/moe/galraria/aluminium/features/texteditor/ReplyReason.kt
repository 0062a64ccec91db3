/*
 * Sealed, Serializable root type that every reply and edit reason implements.
 */
package moe.galraria.aluminium.features.texteditor

import java.io.Serializable

sealed interface ReplyReason : Serializable
