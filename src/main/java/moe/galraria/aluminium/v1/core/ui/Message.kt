/*
 * Pairs a value with the instant it was posted, so consumers can judge its age.
 */
package moe.galraria.aluminium.v1.core.ui

import kotlinx.datetime.Instant

data class Message<T>(
    val postedAt: Instant,
    val value: T,
)
