package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

/**
 * Every parameter defaults to null, so callers name only the settings they supply.
 */
interface ViewerRepository {
    suspend fun updateViewerSettings(displayAdultContent: Boolean? = null, titleLanguage: UserTitleLanguage? = null, staffNameLanguage: UserStaffNameLanguage? = null)
    /**
     * Custom list names come as a set, so duplicates can't be passed.
     */
    suspend fun updateMediaListOptions(scoreFormat: ScoreFormat? = null, sort: ListSort? = null, animeOptions: MediaListOptionsInput? = null, mangaOptions: MediaListOptionsInput? = null, limit: Int? = null, customLists: Set<String>? = null)
    suspend fun updateViewerFilter(enabled: Boolean? = null, types: Set<MediaType>? = null)
}
