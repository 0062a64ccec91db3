package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.api.viewer.NotificationOptions
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.NotificationOptionInput
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

/**
 * The viewer's own settings. Every update parameter defaults to null, so callers name only the
 * settings they supply; each update answers with the options as the server saved them.
 */
interface ViewerRepository {
    suspend fun deleteCustomList(listName: String, type: MediaType): Response<Unit>

    suspend fun getContentOptions(): Response<ContentOptions>

    suspend fun getNotificationOptions(): Response<NotificationOptions>

    suspend fun getTrackingOptions(): Response<TrackingOptions>

    /** The advanced score names of the viewer's anime list. */
    suspend fun getCurrentAdvancedScores(): Response<List<AdvancedScore>>

    suspend fun updateViewerSettings(displayAdultContent: Boolean? = null, titleLanguage: UserTitleLanguage? = null, nameLanguage: UserStaffNameLanguage? = null): Response<ContentOptions>

    suspend fun updateViewerFilter(isAiring: Boolean? = null, options: Set<NotificationOptionInput>? = null): Response<NotificationOptions>

    /**
     * mediaListOptions goes to both lists unless animeOptions or mangaOptions is given. List
     * activity is turned off for every status outside enabledListUpdates.
     */
    suspend fun updateMediaListOptions(format: ScoreFormat? = null, defaultSort: ListSort? = null, mediaListOptions: MediaListOptionsInput? = null, animeOptions: MediaListOptionsInput? = null, mangaOptions: MediaListOptionsInput? = null, mergeTime: Int? = null, enabledListUpdates: Set<MediaListStatus>? = null): Response<TrackingOptions>

    /** Saves the custom list names and the section order of one list type. */
    suspend fun updateMediaLists(type: MediaType, customLists: List<String>, sectionOrder: List<String>): Response<Nothing?>
}
