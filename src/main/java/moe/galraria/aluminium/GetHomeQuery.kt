package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.fragment.CurrentViewEntryFragment
import moe.galraria.aluminium.selections.GetHomeQuerySelections
import moe.galraria.aluminium.adapter.`GetHomeQuery_ResponseAdapter$Data`

data class GetHomeQuery(val userId: Int) : Query<GetHomeQuery.Data> {
    override fun document(): String = OPERATION_DEFINITION

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The key must match the $userId variable declared in OPERATION_DEFINITION. It is Int!
        // there, so it is always written.
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, userId)
    }

    override fun adapter(): ObjectAdapter<Data> = `GetHomeQuery_ResponseAdapter$Data`.obj()

    /**
     * These selections must mirror OPERATION_DEFINITION's shape, field for field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
            moe.galraria.aluminium.type.Query.type).selections(GetHomeQuerySelections.selections).build()

    /**
     * Property names follow the query's aliases and field names, including the capitalised Viewer.
     * Any of them may be null, as may each mediaList.
     */
    data class Data(
        val currentAnime: CurrentAnime?,
        val repeatingAnime: RepeatingAnime?,
        val currentManga: CurrentManga?,
        val repeatingManga: RepeatingManga?,
        val viewer: Viewer?
    ) : Query.Data

    data class CurrentAnime(
        val mediaList: List<MediaList?>?
    )

    data class MediaList(
        val __typename: String,
        val currentViewEntryFragment: CurrentViewEntryFragment
    )

    data class RepeatingAnime(
        val mediaList: List<MediaList1?>?
    )

    /**
     * Same shape as MediaList, but kept as a separate type per alias.
     */
    data class MediaList1(
        val __typename: String,
        val currentViewEntryFragment: CurrentViewEntryFragment
    )

    data class CurrentManga(
        val mediaList: List<MediaList2?>?
    )

    data class MediaList2(
        val __typename: String,
        val currentViewEntryFragment: CurrentViewEntryFragment
    )

    data class RepeatingManga(
        val mediaList: List<MediaList3?>?
    )

    data class MediaList3(
        val __typename: String,
        val currentViewEntryFragment: CurrentViewEntryFragment
    )

    data class Viewer(
        val unreadNotificationCount: Int?,
        val id: Int,
        val __typename: String
    )

    companion object {
        /**
         * Identifies this exact operation text, so keep it in step with OPERATION_DEFINITION.
         */
        const val OPERATION_ID: String =
            "ab3183155775bf1f850575e1429e30f224a9fd763bfd1ea55d5692de7eaa8886"

        /**
         * Each of the four aliased Page blocks caps its list at 50 entries, sorted most recently
         * updated first, so older entries are never returned. Every fragment reached through
         * CurrentViewEntryFragment must stay in this string, or the server rejects the operation.
         */
        const val OPERATION_DEFINITION: String =
            "query GetHome(\$userId: Int!) { currentAnime: Page(perPage: 50) { mediaList(status: CURRENT, type: ANIME, sort: UPDATED_TIME_DESC, userId: \$userId) { __typename ...CurrentViewEntryFragment } } repeatingAnime: Page(perPage: 50) { mediaList(status: REPEATING, type: ANIME, sort: UPDATED_TIME_DESC, userId: \$userId) { __typename ...CurrentViewEntryFragment } } currentManga: Page(perPage: 50) { mediaList(status: CURRENT, type: MANGA, sort: UPDATED_TIME_DESC, userId: \$userId) { __typename ...CurrentViewEntryFragment } } repeatingManga: Page(perPage: 50) { mediaList(status: REPEATING, type: MANGA, sort: UPDATED_TIME_DESC, userId: \$userId) { __typename ...CurrentViewEntryFragment } } Viewer { unreadNotificationCount id __typename } }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment NextAiringEpisode on AiringSchedule { airingAt timeUntilAiring episode }  fragment CurrentViewEntryFragment on MediaList { __typename ...EntryFragmentActual media { __typename ...MediaView nextAiringEpisode { __typename ...NextAiringEpisode } id } }"

        const val OPERATION_NAME: String = "GetHome"
    }
}
