/*
 * Turns a MediaListStatus into localized status names, list-action labels and 16 or 24 size status
 * icons, and works out which statuses a list entry may move to next. Each mapping is an exhaustive
 * when over the enum that picks a resource id first and then resolves it through the passed
 * Resources. UNKNOWN__ makes each mapping throw IllegalStateException via error(), so callers must
 * filter it out beforehand. The one exception is getAllowedStatuses, whose nullable receiver sends
 * UNKNOWN__ to its else branch. CURRENT and REPEATING have anime and manga wordings, chosen
 * through selectByMediaType or a direct ANIME check.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt.selectByMediaType
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

object MediaListStatusExt {
    /**
     * The JvmName is required because this wrapper and the extension below would both compile to
     * getStatusName(MediaListStatus, Resources) on the JVM and clash.
     */
    @JvmName("statusName")
    fun getStatusName(status: MediaListStatus, resources: Resources): String = status.getStatusName(resources)

    /**
     * Always uses the generic CURRENT and REPEATING strings; getStatusNameForType gives the
     * anime/manga-specific wording instead.
     */
    fun MediaListStatus.getStatusName(resources: Resources): String {
        return when (this) {
            MediaListStatus.CURRENT -> R.string.MediaListStatus_CurrentGeneric
            MediaListStatus.PLANNING -> R.string.MediaListStatus_Planning
            MediaListStatus.COMPLETED -> R.string.MediaListStatus_Completed
            MediaListStatus.DROPPED -> R.string.MediaListStatus_Dropped
            MediaListStatus.PAUSED -> R.string.MediaListStatus_Paused
            MediaListStatus.REPEATING -> R.string.MediaListStatus_RepeatingGeneric
            // error() throws IllegalStateException, so the getString call is never reached for
            // this value.
            MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
        }.let { resources.getString(it) }
    }

    /**
     * Returns a drawable resource id rather than a Drawable; the 24-size counterpart below must
     * keep the same case mapping.
     */
    fun MediaListStatus.getStatusIconSmall() = when (this) {
        MediaListStatus.CURRENT -> R.drawable.ic_status_current_16
        MediaListStatus.PLANNING -> R.drawable.ic_status_planning_16
        MediaListStatus.COMPLETED -> R.drawable.ic_status_completed_16
        MediaListStatus.DROPPED -> R.drawable.ic_status_dropped_16
        MediaListStatus.PAUSED -> R.drawable.ic_status_paused_16
        MediaListStatus.REPEATING -> R.drawable.ic_status_repeating_16
        MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
    }

    fun MediaListStatus.getStatusIconLarge() = when (this) {
        MediaListStatus.CURRENT -> R.drawable.ic_status_current_24
        MediaListStatus.PLANNING -> R.drawable.ic_status_planning_24
        MediaListStatus.COMPLETED -> R.drawable.ic_status_completed_24
        MediaListStatus.DROPPED -> R.drawable.ic_status_dropped_24
        MediaListStatus.PAUSED -> R.drawable.ic_status_paused_24
        MediaListStatus.REPEATING -> R.drawable.ic_status_repeating_24
        MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
    }

    /**
     * The receiver is the entry's current list status, and null is handled like an entry not yet
     * on the list. Both a null and an UNKNOWN__ mediaStatus return an empty list, because
     * takeUnless passes null through to the elvis. Example: CURRENT with RELEASING gives [PAUSED,
     * DROPPED], while CURRENT with FINISHED gives [COMPLETED, PAUSED, DROPPED].
     */
    fun MediaListStatus?.getAllowedStatuses(mediaStatus: MediaStatus?): List<MediaListStatus> {
        // Without a known media status no transition is offered
        val knownStatus = mediaStatus.takeUnless { it == MediaStatus.UNKNOWN__ } ?: return emptyList()

        // FINISHED is in this list, so mediaActive is true whenever mediaFinished is;
        // NOT_YET_RELEASED and CANCELLED make both flags false.
        val activeStatuses = listOf(MediaStatus.FINISHED, MediaStatus.RELEASING, MediaStatus.HIATUS)

        val mediaFinished = knownStatus == MediaStatus.FINISHED
        val mediaActive = activeStatuses.contains(knownStatus)

        // Branch order sets the list order a caller displays; the else branch covers a null
        // receiver and UNKNOWN__.
        return when (this) {
            MediaListStatus.CURRENT -> buildList {
                // COMPLETED is offered only once the media itself is FINISHED; for RELEASING or
                // HIATUS it is left out.
                if (mediaFinished) add(MediaListStatus.COMPLETED)
                add(MediaListStatus.PAUSED)
                add(MediaListStatus.DROPPED)
            }
            MediaListStatus.COMPLETED -> buildList {
                // Whatever the media status, a completed entry can only move to REPEATING.
                add(MediaListStatus.REPEATING)
            }
            MediaListStatus.PAUSED -> buildList {
                // On CANCELLED or NOT_YET_RELEASED media a paused entry cannot resume, so only
                // DROPPED remains.
                if (mediaActive) add(MediaListStatus.CURRENT)
                add(MediaListStatus.DROPPED)
            }
            MediaListStatus.DROPPED -> buildList {
                add(MediaListStatus.PAUSED)
                if (mediaActive) add(MediaListStatus.CURRENT)
            }
            MediaListStatus.PLANNING -> buildList {
                // With CANCELLED or NOT_YET_RELEASED media both checks fail, so PLANNING gets an
                // empty list.
                if (mediaActive) add(MediaListStatus.CURRENT)
                if (mediaFinished) add(MediaListStatus.COMPLETED)
            }
            MediaListStatus.REPEATING -> buildList {
                if (mediaFinished) add(MediaListStatus.COMPLETED)
                add(MediaListStatus.PAUSED)
            }
            else -> buildList {
                // PLANNING is offered unconditionally here, so FINISHED media yields [PLANNING,
                // CURRENT, COMPLETED] and NOT_YET_RELEASED yields [PLANNING].
                add(MediaListStatus.PLANNING)

                if (mediaActive) {
                    add(MediaListStatus.CURRENT)
                }

                if (mediaFinished) {
                    add(MediaListStatus.COMPLETED)
                }
            }
        }
    }

    /**
     * isSet selects the Set_ string family over the Add_ one. For CURRENT and REPEATING, the type
     * plus an anime and manga resource pair go to selectByMediaType, which returns the id to
     * resolve.
     */
    fun MediaListStatus.getListActionLabel(
        type: MediaType,
        isSet: Boolean,
        resources: Resources
    ): String {
        // The parentheses make the trailing let apply to whichever branch of the if produced the
        // resource id.
        return (if (isSet) {
            when (this) {
                MediaListStatus.CURRENT -> selectByMediaType(
                    type,
                    R.string.ListAction_Set_CurrentAnime,
                    R.string.ListAction_Set_CurrentManga
                )
                MediaListStatus.PLANNING -> R.string.ListAction_Set_Planning
                MediaListStatus.COMPLETED -> R.string.ListAction_Set_Completed
                MediaListStatus.DROPPED -> R.string.ListAction_Set_Dropped
                MediaListStatus.PAUSED -> R.string.ListAction_Set_Paused
                MediaListStatus.REPEATING -> selectByMediaType(
                    type,
                    R.string.ListAction_Set_RepeatingAnime,
                    R.string.ListAction_Set_RepeatingManga
                )
                MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
            }
        } else {
            when (this) {
                MediaListStatus.CURRENT -> selectByMediaType(
                    type,
                    R.string.ListAction_Add_CurrentAnime,
                    R.string.ListAction_Add_CurrentManga
                )
                MediaListStatus.PLANNING -> R.string.ListAction_Add_Planning
                MediaListStatus.COMPLETED -> R.string.ListAction_Add_Completed
                MediaListStatus.DROPPED -> R.string.ListAction_Add_Dropped
                MediaListStatus.PAUSED -> R.string.ListAction_Add_Paused
                MediaListStatus.REPEATING -> selectByMediaType(
                    type,
                    R.string.ListAction_Add_RepeatingAnime,
                    R.string.ListAction_Add_RepeatingManga
                )
                MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
            }
        }).let { resources.getString(it) }
    }

    /**
     * Mirrors getListActionLabel with the ListActionCommitted strings, but passes title as the
     * format argument to getString.
     */
    fun MediaListStatus.getListActionCommittedLabel(
        type: MediaType,
        isSet: Boolean,
        title: String,
        resources: Resources
    ): String {
        return (if (isSet) {
            when (this) {
                MediaListStatus.CURRENT -> selectByMediaType(
                    type,
                    R.string.ListActionCommitted_Set_CurrentAnime,
                    R.string.ListActionCommitted_Set_CurrentManga
                )
                MediaListStatus.PLANNING -> R.string.ListActionCommitted_Set_Planning
                MediaListStatus.COMPLETED -> R.string.ListActionCommitted_Set_Completed
                MediaListStatus.DROPPED -> R.string.ListActionCommitted_Set_Dropped
                MediaListStatus.PAUSED -> R.string.ListActionCommitted_Set_Paused
                MediaListStatus.REPEATING -> selectByMediaType(
                    type,
                    R.string.ListActionCommitted_Set_RepeatingAnime,
                    R.string.ListActionCommitted_Set_RepeatingManga
                )
                MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
            }
        } else {
            when (this) {
                MediaListStatus.CURRENT -> selectByMediaType(
                    type,
                    R.string.ListActionCommitted_Add_CurrentAnime,
                    R.string.ListActionCommitted_Add_CurrentManga
                )
                MediaListStatus.PLANNING -> R.string.ListActionCommitted_Add_Planning
                MediaListStatus.COMPLETED -> R.string.ListActionCommitted_Add_Completed
                MediaListStatus.DROPPED -> R.string.ListActionCommitted_Add_Dropped
                MediaListStatus.PAUSED -> R.string.ListActionCommitted_Add_Paused
                MediaListStatus.REPEATING -> selectByMediaType(
                    type,
                    R.string.ListActionCommitted_Add_RepeatingAnime,
                    R.string.ListActionCommitted_Add_RepeatingManga
                )
                MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
            }
        }).let { resources.getString(it, title) }
    }

    /**
     * Named statusNameForType for the same JVM signature clash as the extension below.
     */
    @JvmName("statusNameForType")
    fun getStatusNameForType(status: MediaListStatus, type: MediaType, resources: Resources): String =
        status.getStatusNameForType(type, resources)

    /**
     * Any type other than ANIME, including unknown types, falls to the manga wording. Both
     * type-specific strings are looked up before the when, even for statuses that use neither.
     * Example: REPEATING with MANGA returns MediaListStatus_RepeatingManga.
     */
    fun MediaListStatus.getStatusNameForType(type: MediaType, resources: Resources): String {
        val currentString = resources.getString(
                if (type == MediaType.ANIME) R.string.MediaListStatus_CurrentAnime else R.string.MediaListStatus_CurrentManga)
        val repeatingString = resources.getString(
                if (type == MediaType.ANIME) R.string.MediaListStatus_RepeatingAnime else R.string.MediaListStatus_RepeatingManga)

        return when (this) {
            MediaListStatus.CURRENT -> currentString
            MediaListStatus.PLANNING -> resources.getString(R.string.MediaListStatus_Planning)
            MediaListStatus.COMPLETED -> resources.getString(R.string.MediaListStatus_Completed)
            MediaListStatus.DROPPED -> resources.getString(R.string.MediaListStatus_Dropped)
            MediaListStatus.PAUSED -> resources.getString(R.string.MediaListStatus_Paused)
            MediaListStatus.REPEATING -> repeatingString
            MediaListStatus.UNKNOWN__ -> error("Unknown media list status $this")
        }
    }
}
