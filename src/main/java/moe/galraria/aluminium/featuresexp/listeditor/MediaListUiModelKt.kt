/*
 * Converts server media lists into editor UI models, giving each custom list an ordinal from its
 * position in customListOrder.
 */
@file:JvmName("MediaListUiModelKt")

package moe.galraria.aluminium.featuresexp.listeditor

import moe.galraria.aluminium.core.data.api.medialist.CustomMediaList
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaList

/**
 * Example: with customListOrder [Watching Later, Faves], a custom list named faves gets ordinal 1;
 * a custom list absent from the order throws on the non-null assertion.
 */
fun List<MediaList>.toUiModels(customListOrder: List<String>): ArrayList<MediaListUiModel> {
    return this.map { list ->
        val orderMap = customListOrder.withIndex().associate { (index, name) -> name to index }
        when(list) {
            is DefaultMediaList -> DefaultMediaListUiModel(list.name)
            else -> {
                val serverListName = list.name
                val listName = list.name
                // Custom list order is matched case-insensitively
                val orderMapLowercase = orderMap.mapKeys { (key, _) -> key.lowercase() }

                // New models start with serverName equal to name and exists set to true, since
                // they come from the server.
                CustomMediaListUiModel(
                    ordinal = orderMapLowercase[listName.lowercase()]!!,
                    serverName = serverListName,
                    name = listName.map { it }.joinToString(""),
                    exists = true
                )
            }
        }
    } as ArrayList<MediaListUiModel>
}
