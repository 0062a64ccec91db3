/*
 * Turns viewer account settings calls into GraphQL queries and mutations run through WebService,
 * and maps their results into domain models wrapped in Response. Every method hands executeQuery
 * or executeMutation a lambda that builds the operation, then matches on the Response it gets
 * back. Loading and Failure pass through, with the failure rewrapped around the same error.
 * Success is converted, usually through a fromFragment factory. The methods share no mutable state
 * and need no call order.
 */
package moe.galraria.aluminium.service.repository

import androidx.datastore.core.DataStore
import app.actions.DeferredAction
import arrow.core.nonFatalOrThrow
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.AdvancedScoresQuery
import moe.galraria.aluminium.DeleteCustomListMutation
import moe.galraria.aluminium.GetContentOptionsQuery
import moe.galraria.aluminium.GetTrackingOptionsQuery
import moe.galraria.aluminium.NotificationOptionsQuery
import moe.galraria.aluminium.SaveContentOptionsMutation
import moe.galraria.aluminium.SaveNotificationOptionsMutation
import moe.galraria.aluminium.SaveTrackingOptionsMutation
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.api.viewer.NotificationOptions
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.error.NotDeletedException
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore
import moe.galraria.aluminium.type.ListActivityOptionInput
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.NotificationOptionInput
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

class ViewerRepositoryImpl(
    private val webService: WebService,
    localStorage: DataStore<*>
) : ViewerRepository {

    /**
     * A successful response is not enough here: the payload's deleted flag must also be true,
     * otherwise the call is reported as a Failure.
     */
    override suspend fun deleteCustomList(listName: String, type: MediaType): Response<Unit> {
        return when (val response = webService.executeMutation { DeleteCustomListMutation(
            listName = listName,
            type = type
        ) }) {
            is Response.Success -> try {
                // A null deleteCustomList payload or a null deleted field counts as false, so a
                // response missing either one ends up as NotDeletedException rather than success.
                val deleted = response.data.deleteCustomList?.deleted ?: false
                if (!deleted) throw NotDeletedException()
                Response.Success(Unit)
            } catch (e: Exception) {
                // Rethrows fatal throwables, such as cancellation of the suspending caller, so
                // only non-fatal exceptions are turned into a Failure.
                e.nonFatalOrThrow()
                // The mapped API error goes to callers, while cachedException keeps the original
                // exception attached for anyone who needs its concrete type.
                Response.Failure(e.toApiError()).also { it.cachedException = e }
            }
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
        }
    }

    override suspend fun getContentOptions(): Response<ContentOptions> {
        return when (val response = webService.executeQuery { GetContentOptionsQuery() }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                // viewer may be null, in which case a null fragment is handed to fromFragment,
                // which decides what a missing viewer yields.
                val fragment = it.data.viewer?.contentOptionsFragment
                Response.Success(ContentOptions.fromFragment(fragment))
            }
        }
    }

    override suspend fun getNotificationOptions(): Response<NotificationOptions> {
        return when (val response = webService.executeQuery { NotificationOptionsQuery() }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                val fragment = it.data.viewer?.notificationOptionsFragment
                Response.Success(NotificationOptions.fromFragment(fragment))
            }
        }
    }

    override suspend fun getTrackingOptions(): Response<TrackingOptions> {
        return when (val response = webService.executeQuery { GetTrackingOptionsQuery() }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                val fragment = it.data.viewer?.trackingOptionsFragment
                Response.Success(TrackingOptions.fromFragment(fragment))
            }
        }
    }

    override suspend fun getCurrentAdvancedScores(): Response<List<AdvancedScore>> {
        return when (val response = webService.executeQuery { AdvancedScoresQuery() }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                // Only the anime list's advancedScoring names are read. A null at any step of the
                // chain yields an empty list instead of a failure.
                val lists = it.data.viewer?.mediaListOptions?.animeList?.advancedScoring
                // Null names become empty strings, so the result keeps the server's length and
                // order: ["Story", null] gives AdvancedScore("Story") followed by
                // AdvancedScore("").
                val scores = lists?.map { listName ->
                    AdvancedScore(listName.orEmpty())
                } ?: emptyList()
                Response.Success(scores)
            }
        }
    }

    override suspend fun updateViewerSettings(
        displayAdultContent: Boolean?,
        titleLanguage: UserTitleLanguage?,
        nameLanguage: UserStaffNameLanguage?,
    ): Response<ContentOptions> {
        // presentIfNotNull turns each null argument into Absent, so that field is left out of the
        // mutation variables instead of being sent as null. A caller can therefore change one
        // setting without touching the others.
        return when (val response = webService.executeMutation { SaveContentOptionsMutation(
            displayAdultContent = Optional.presentIfNotNull(displayAdultContent),
            titleLanguage = Optional.presentIfNotNull(titleLanguage),
            nameLanguage = Optional.presentIfNotNull(nameLanguage)
        ) }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                // Returns the content options echoed back by updateUser, meaning the stored state
                // after the save, not the arguments that were passed in.
                val fragment = it.data.updateUser?.contentOptionsFragment
                Response.Success(ContentOptions.fromFragment(fragment))
            }
        }
    }

    override suspend fun updateViewerFilter(
        isAiring: Boolean?,
        options: Set<NotificationOptionInput>?,
    ): Response<NotificationOptions> {
        // The Set is converted to a list for the GraphQL input. A null set omits
        // notificationOptions entirely, while an empty set sends an empty list.
        return when (val response = webService.executeMutation { SaveNotificationOptionsMutation(
            airingNotifications = Optional.presentIfNotNull(isAiring),
            notificationOptions = Optional.presentIfNotNull(options?.toList())
        ) }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                val fragment = it.data.updateUser?.notificationOptionsFragment
                Response.Success(NotificationOptions.fromFragment(fragment))
            }
        }
    }

    override suspend fun updateMediaListOptions(
        format: ScoreFormat?,
        defaultSort: ListSort?,
        mediaListOptions: MediaListOptionsInput?,
        animeOptions: MediaListOptionsInput?,
        mangaOptions: MediaListOptionsInput?,
        mergeTime: Int?,
        enabledListUpdates: Set<MediaListStatus>?,
    ): Response<TrackingOptions> {
        // Per-type options take precedence over the shared mediaListOptions. For example, with
        // animeOptions null, mangaOptions Y and mediaListOptions X, anime gets X and manga gets Y.
        // The API takes disabled flags, so enabledListUpdates is inverted: {CURRENT, COMPLETED}
        // sends CURRENT=false, PLANNING=true, COMPLETED=false, and true for the other three. An
        // empty set disables all six, and null omits the field.
        return when (val response = webService.executeMutation { SaveTrackingOptionsMutation(
            scoreFormat = Optional.presentIfNotNull(format),
            rowOrder = Optional.presentIfNotNull(defaultSort?.value),
            animeListOptions = Optional.presentIfNotNull(animeOptions ?: mediaListOptions),
            mangaListOptions = Optional.presentIfNotNull(mangaOptions ?: mediaListOptions),
            activityMergeTime = Optional.presentIfNotNull(mergeTime),
            // One entry per status, in this order; a status outside the set is disabled.
            disabledListActivity = Optional.presentIfNotNull(enabledListUpdates?.let { enabled ->
                listOf(
                    MediaListStatus.CURRENT, MediaListStatus.PLANNING, MediaListStatus.COMPLETED,
                    MediaListStatus.DROPPED, MediaListStatus.PAUSED, MediaListStatus.REPEATING
                ).map { ListActivityOptionInput(Optional.Present(it !in enabled), Optional.Present(it)) }
            })
        ) }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let {
                // Maps the tracking options returned by updateUser, so the caller sees the
                // settings the server now holds.
                val fragment = it.data.updateUser?.trackingOptionsFragment
                Response.Success(TrackingOptions.fromFragment(fragment))
            }
        }
    }

    /**
     * The mutation's returned data is thrown away, and any success is reported as Success(null).
     * Loading and Failure pass through the same way as in the other methods.
     */
    override suspend fun updateMediaLists(
        type: MediaType,
        customLists: List<String>,
        sectionOrder: List<String>
    ): Response<Nothing?> {
        // Kind 2 builds the anime or manga list order mutation for type.
        @Suppress("UNCHECKED_CAST")
        return when (val response = webService.executeMutation { DeferredAction(
            customLists,
            sectionOrder,
            type,
            2
        ).invoke() as Mutation<Mutation.Data> }) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(response.error)
            is Response.Success -> response.let { Response.Success(null) }
        }
    }

    companion object {
        val initial = 0
    }
}
