/*
 * Extension functions that classify an ActivityType, separating text and message posts from the
 * three list kinds; both whens are exhaustive, so a new enum value fails to compile until it is
 * mapped here.
 */
@file:JvmName("PostKt")

package moe.galraria.aluminium.core.data.api.post

import moe.galraria.aluminium.type.ActivityType

/**
 * TEXT and MESSAGE share one label, as do the three list types.
 */
fun ActivityType.getTypeLabel(): String {
    return when (this) {
        ActivityType.TEXT -> "text"
        ActivityType.MESSAGE -> "text"
        ActivityType.ANIME_LIST -> "list"
        ActivityType.MANGA_LIST -> "list"
        ActivityType.MEDIA_LIST -> "list"
        ActivityType.UNKNOWN__ -> "unknown"
    }
}

fun ActivityType.isListType(): Boolean {
    return when (this) {
        ActivityType.TEXT -> false
        ActivityType.MESSAGE -> false
        ActivityType.ANIME_LIST -> true
        ActivityType.MANGA_LIST -> true
        ActivityType.MEDIA_LIST -> true
        ActivityType.UNKNOWN__ -> false
    }
}
