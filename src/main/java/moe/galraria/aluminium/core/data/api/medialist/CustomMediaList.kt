/*
 * A user-defined media list, identified only by its name.
 */
package moe.galraria.aluminium.core.data.api.medialist

data class CustomMediaList(
    override val name: String
) : MediaList
