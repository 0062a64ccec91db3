/*
 * Formats progress as "3/12", or as "3" when the total is unknown.
 */
@file:JvmName("MediaListCardItemKt")

package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

fun formatProgress(progress: Int, totalProgress: Int?) =
    when (totalProgress) {
        null -> "$progress"
        else -> "$progress/$totalProgress"
    }
