/*
 * Reads media details straight from the Apollo normalized cache, looking up records by keys such
 * as "Media:<id>", "Media:<id>.coverImage" and "Media:<id>.title". getExtraEntryInfo builds on
 * getCoverImage. getExtraEntryInfo and getMediaMenuInfo return null when the type or title is not
 * cached. getCoverImage returns a CoverImage whose fields may be null.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import android.util.Log
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.NormalizedCache
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

fun NormalizedCache.getCoverImage(mediaId: Int) : CoverImage {
    val keyCoverImage = "Media:${mediaId}.coverImage"
    val cM = loadRecord(keyCoverImage, cacheHeaders = CacheHeaders.NONE)
    // Prefers extraLarge over large, and is null when neither the field nor the record exists.
    val coverLarge = (cM?.get("extraLarge") ?: cM?.get("large"))?.toString()
    val base = "Media:${mediaId}"
    val media = loadRecord(base, cacheHeaders = CacheHeaders.NONE)
    // Null when the media record is missing; otherwise only the string "false" gives false, so a
    // missing or other value counts as adult.
    val isAdult = media?.let {
        when(it.get("isAdult")?.toString()) {
            "false" -> false
            else -> true
        }
    }
    return CoverImage(coverLarge,isAdult)
}
fun NormalizedCache.getExtraEntryInfo(mediaId: Int) : ExtraEntryInfo? {
    val base = "Media:${mediaId}"
    val media = loadRecord(base, cacheHeaders = CacheHeaders.NONE)
    // An unrecognised type becomes UNKNOWN__, which is turned into null and ends the lookup, as a
    // missing record does.
    val type = media?.get("type")?.toString()?.let { MediaType.safeValueOf(it) }.takeUnless { it == MediaType.UNKNOWN__ } ?: return null
    val keyTitle = "Media:${mediaId}.title"
    val cTitle = loadRecord(keyTitle, cacheHeaders = CacheHeaders.NONE)
    val title = cTitle?.get("userPreferred")?.toString() ?: return null
    val coverImage = getCoverImage(mediaId)
    // The viewer's list status, when the media's list entry is cached too.
    val status = (media?.get("mediaListEntry") as? CacheKey)?.let { loadRecord(it.key, CacheHeaders.NONE) }
        ?.get("status")?.toString()?.let { MediaListStatus.safeValueOf(it) }
    return ExtraEntryInfo(mediaId, type, title, coverImage, status)
}
fun NormalizedCache.getMediaMenuInfo(mediaId: Int): Triple<MediaStatus?, MediaType, String>? {
    //type, title, status
    val base = "Media:${mediaId}"
    val media = loadRecord(base, cacheHeaders = CacheHeaders.NONE)
    // Falls back to the status stored under its argument-keyed field name; an unknown or missing
    // status stays null without rejecting the result.
    val status = (media?.get("status") ?: media?.get("status({\"version\":2})"))?.toString()?.let { MediaStatus.safeValueOf(it) }.takeUnless { it == MediaStatus.UNKNOWN__ }
    val type  = media?.get("type")?.toString()?.let { MediaType.safeValueOf(it) }.takeUnless { it == MediaType.UNKNOWN__ }
    val keyTitle = "Media:${mediaId}.title"
    val cTitle = loadRecord(keyTitle, cacheHeaders = CacheHeaders.NONE)
    val title = cTitle?.get("userPreferred")?.toString()
    Log.i("", "getMediaMenuInfo: $status :: $type :: $title")
    // For example, a cached type and title with no status gives Triple(null, type, title).
    return if(type != null && title != null ) Triple(status,type,title) else null
}
