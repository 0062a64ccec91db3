/*
 * Names the list row orders with the wire string of each, and a fallback order.
 */
package moe.galraria.aluminium.core.data.api.medialist

import kotlinx.serialization.Serializable

/**
 * Default row order of a media list. [value] is the rowOrder string the web API reads and
 * returns; the declaration order is the order the list screens map to comparators.
 */
@Serializable
enum class ListSort(@JvmField val value: String) {
    /**
     * value must match the API's rowOrder strings exactly; the constant names are used only inside
     * the app.
     */
    SCORE("score"),
    TITLE("title"),
    UPDATED_AT("updatedAt"),
    ID("id");

    /**
     * Score is another name for SCORE, read through a getter.
     */
    companion object {
        /**
         * The fallback order when the server sends none or an unknown one.
         */
        val Score: ListSort
            get() = SCORE
    }
}
