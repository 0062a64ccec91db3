/*
 * Width, height and screen Location of a view, as View.bounds builds it.
 */
package moe.galraria.aluminium.dev

import java.io.Serializable

data class Bounds(
    val width: Int,
    val height: Int,
    val location: Location
) : Serializable
