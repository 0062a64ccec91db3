/*
 * Bundles a thread's title, body, categories and media category triples into one Serializable
 * value that fits in an intent extra.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor

import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.type.MediaFormat
import java.io.Serializable

data class ThreadDiff(
    val title: String,
    val body: String,
    val categories: Set<Category>,
    val mediaCategories: Set<Triple<Int, String, MediaFormat?>>,
) : Serializable
