package moe.galraria.aluminium.data.db.cache.room

/** The id of a media (anime or manga). */
typealias MediaId = Int

/** The id of a list entry. */
typealias MediaListId = Int
