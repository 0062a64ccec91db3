/*
 * Holds an optional cover image URL and a blur flag; a null blur argument becomes false.
 */
package moe.galraria.aluminium.api.media

import java.io.Serializable

data class CoverImage constructor(val large: String?, val blur: Boolean) : Serializable {
    constructor(large: String?, blur: Boolean?) : this(large, blur ?: false)

    companion object
}
