/*
 * Describes one GraphQL read that fetches a single media entry by id, plus the first page of forum
 * threads tagged with that same id, and maps the JSON response into nested immutable value
 * classes. A caller builds the query with mediaId. Apollo then reads name(), document() and id()
 * to send it, calls serializeVariables to write the single variable, and uses adapter() to parse
 * the response into Data, whose media and page mirror the two root fields. The nested classes
 * follow the document's selection tree. Where the document spreads a named fragment, the class
 * holds that fragment's own type beside __typename.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.GetMediaQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.CharacterFromMedia
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.fragment.MediaTagFragment
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.RecommendationFragment
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.GetMediaQuerySelections
import moe.galraria.aluminium.type.ExternalLinkType
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaRelation
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

/**
 * Equality and hashing use only mediaId, so two instances asking for the same id are
 * interchangeable.
 */
data class GetMediaQuery(val mediaId: Int) : Query<GetMediaQuery.Data> {
    /**
     * Both root fields are nullable, so callers must handle a response where either is absent.
     * toString prints them as Media and Page, matching the document's root field names rather than
     * the property names.
     */
    data class Data(val media: Media?, val page: Page?) : Query.Data {
        override fun toString(): String = "Data(Media=$media, Page=$page)"
    }

    /**
     * Fields follow the top-level selection inside Media(id: $mediaId) in the same order. Only id,
     * isFavourite and __typename are non-null; every other field may be null. countryOfOrigin is
     * typed Any?, so callers must convert it themselves. status and source are requested with
     * version arguments 2 and 3.
     */
    data class Media(
        val id: Int,
        val title: Title?,
        val coverImage: CoverImage?,
        val bannerImage: String?,
        val startDate: StartDate?,
        val endDate: EndDate?,
        val description: String?,
        val season: MediaSeason?,
        val seasonYear: Int?,
        val type: MediaType?,
        val format: MediaFormat?,
        val status: MediaStatus?,
        val episodes: Int?,
        val duration: Int?,
        val chapters: Int?,
        val volumes: Int?,
        val genres: List<String?>?,
        val synonyms: List<String?>?,
        val source: MediaSource?,
        val isAdult: Boolean?,
        val meanScore: Int?,
        val averageScore: Int?,
        val popularity: Int?,
        val favourites: Int?,
        val hashtag: String?,
        val countryOfOrigin: Any?,
        val isFavourite: Boolean,
        val nextAiringEpisode: NextAiringEpisode?,
        val relations: Relations?,
        val characters: Characters?,
        val staff: Staff?,
        val studios: Studios?,
        val recommendations: Recommendations?,
        val mediaListEntry: MediaListEntry1?,
        val externalLinks: List<ExternalLink?>?,
        val tags: List<Tag?>?,
        val __typename: String
    ) {
        override fun toString(): String = "Media(id=$id, title=$title, coverImage=$coverImage, bannerImage=$bannerImage, startDate=$startDate, endDate=$endDate, description=$description, season=$season, seasonYear=$seasonYear, type=$type, format=$format, status=$status, episodes=$episodes, duration=$duration, chapters=$chapters, volumes=$volumes, genres=$genres, synonyms=$synonyms, source=$source, isAdult=$isAdult, meanScore=$meanScore, averageScore=$averageScore, popularity=$popularity, favourites=$favourites, hashtag=$hashtag, countryOfOrigin=$countryOfOrigin, isFavourite=$isFavourite, nextAiringEpisode=$nextAiringEpisode, relations=$relations, characters=$characters, staff=$staff, studios=$studios, recommendations=$recommendations, mediaListEntry=$mediaListEntry, externalLinks=$externalLinks, tags=$tags, __typename=$__typename)"
    }

    /**
     * nativeTitle receives the document's native field.
     */
    data class Title(
        val userPreferred: String?,
        val nativeTitle: String?,
        val english: String?,
        val romaji: String?
    ) {
        override fun toString(): String = "Title(userPreferred=$userPreferred, nativeTitle=$nativeTitle, english=$english, romaji=$romaji)"
    }

    data class CoverImage(val extraLarge: String?, val color: String?) {
        override fun toString(): String = "CoverImage(extraLarge=$extraLarge, color=$color)"
    }

    /**
     * Each part is nullable, so a partial date such as year 2020 with month and day null can be
     * held.
     */
    data class StartDate(val year: Int?, val month: Int?, val day: Int?) {
        override fun toString(): String = "StartDate(year=$year, month=$month, day=$day)"
    }

    data class EndDate(val year: Int?, val month: Int?, val day: Int?) {
        override fun toString(): String = "EndDate(year=$year, month=$month, day=$day)"
    }

    /**
     * Wraps the NextAiringEpisode fragment type, written with its full package because this nested
     * class has the same simple name.
     */
    data class NextAiringEpisode(val __typename: String, val nextAiringEpisode: moe.galraria.aluminium.fragment.NextAiringEpisode) {
        override fun toString(): String = "NextAiringEpisode(__typename=$__typename, nextAiringEpisode=$nextAiringEpisode)"
    }

    /**
     * relationEdges receives the edges list aliased RelationEdge in the document, and toString
     * prints it under that alias.
     */
    data class Relations(val relationEdges: List<RelationEdge?>?) {
        override fun toString(): String = "Relations(RelationEdge=$relationEdges)"
    }

    data class RelationEdge(
        val relationType: MediaRelation?,
        val node: Node?
    ) {
        override fun toString(): String = "RelationEdge(relationType=$relationType, node=$node)"
    }

    /**
     * Holds both the fields selected inline on the related media and the MediaView fragment.
     * Several fields, such as id, title and format, arrive through both. The inline Title1 and
     * CoverImage1 carry only userPreferred and extraLarge.
     */
    data class Node(
        val __typename: String,
        val id: Int,
        val type: MediaType?,
        val title: Title1?,
        val coverImage: CoverImage1?,
        val episodes: Int?,
        val chapters: Int?,
        val volumes: Int?,
        val format: MediaFormat?,
        val status: MediaStatus?,
        val mediaListEntry: MediaListEntry?,
        val isAdult: Boolean?,
        val mediaView: MediaView
    ) {
        override fun toString(): String = "Node(__typename=$__typename, id=$id, type=$type, title=$title, coverImage=$coverImage, episodes=$episodes, chapters=$chapters, volumes=$volumes, format=$format, status=$status, mediaListEntry=$mediaListEntry, isAdult=$isAdult, mediaView=$mediaView)"
    }

    data class Title1(val userPreferred: String?) {
        override fun toString(): String = "Title1(userPreferred=$userPreferred)"
    }

    data class CoverImage1(val extraLarge: String?) {
        override fun toString(): String = "CoverImage1(extraLarge=$extraLarge)"
    }

    /**
     * This is the related media's list entry, parsed through EntryFragmentActual. It is distinct
     * from MediaListEntry1, which is the main media's entry selected field by field.
     */
    data class MediaListEntry(val __typename: String, val entryFragmentActual: EntryFragmentActual) {
        override fun toString(): String = "MediaListEntry(__typename=$__typename, entryFragmentActual=$entryFragmentActual)"
    }

    /**
     * Holds at most 25 character edges sorted by ID, since the document passes perPage: 25 and no
     * page argument.
     */
    data class Characters(val characterEdges: List<CharacterEdge?>?) {
        override fun toString(): String = "Characters(CharacterEdge=$characterEdges)"
    }

    /**
     * typename receives __typename; the rest of the edge, including voice actors, lives in
     * CharacterFromMedia.
     */
    data class CharacterEdge(
        val typename: String,
        val characterFromMedia: CharacterFromMedia
    ) {
        override fun toString(): String = "CharacterEdge(typename=$typename, characterFromMedia=$characterFromMedia)"
    }

    /**
     * Holds at most 25 staff edges, ordered by RELEVANCE as the document requests.
     */
    data class Staff(val staffEdges: List<StaffEdge?>?) {
        override fun toString(): String = "Staff(StaffEdge=$staffEdges)"
    }

    data class StaffEdge(
        val role: String?,
        val node: Node1?
    ) {
        override fun toString(): String = "StaffEdge(role=$role, node=$node)"
    }

    data class Node1(
        val __typename: String,
        val staffViewFragment: StaffViewFragment
    ) {
        override fun toString(): String = "Node1(__typename=$__typename, staffViewFragment=$staffViewFragment)"
    }

    /**
     * edges and nodes come from two separate selections of the same studios connection. Node2 and
     * Node3 therefore have identical shapes but remain separate types, and only edges carry
     * isMain.
     */
    data class Studios(val edges: List<Edge?>?, val nodes: List<Node3?>?) {
        override fun toString(): String = "Studios(edges=$edges, nodes=$nodes)"
    }

    /**
     * isMain is always present, while node may be null.
     */
    data class Edge(val isMain: Boolean, val node: Node2?) {
        override fun toString(): String = "Edge(isMain=$isMain, node=$node)"
    }

    data class Node2(val __typename: String, val name: String, val isAnimationStudio: Boolean, val studioView: StudioView) {
        override fun toString(): String = "Node2(__typename=$__typename, name=$name, isAnimationStudio=$isAnimationStudio, studioView=$studioView)"
    }

    data class Node3(val __typename: String, val name: String, val isAnimationStudio: Boolean, val studioView: StudioView) {
        override fun toString(): String = "Node3(__typename=$__typename, name=$name, isAnimationStudio=$isAnimationStudio, studioView=$studioView)"
    }

    data class Recommendations(val nodes: List<Node4?>?) {
        override fun toString(): String = "Recommendations(nodes=$nodes)"
    }

    data class Node4(val __typename: String, val recommendationFragment: RecommendationFragment) {
        override fun toString(): String = "Node4(__typename=$__typename, recommendationFragment=$recommendationFragment)"
    }

    /**
     * isPrivate receives the document's private field, and toString prints it as private. score is
     * a Double, unlike the Int scores on Media.
     */
    data class MediaListEntry1(
        val id: Int,
        val mediaId: Int,
        val status: MediaListStatus?,
        val score: Double?,
        val progressVolumes: Int?,
        val progress: Int?,
        val isPrivate: Boolean?
    ) {
        override fun toString(): String = "MediaListEntry1(id=$id, mediaId=$mediaId, status=$status, score=$score, progressVolumes=$progressVolumes, progress=$progress, private=$isPrivate)"
    }

    /**
     * Only id and site are non-null; every other link field may be null.
     */
    data class ExternalLink(
        val id: Int,
        val url: String?,
        val site: String,
        val siteId: Int?,
        val type: ExternalLinkType?,
        val language: String?,
        val color: String?,
        val icon: String?,
        val notes: String?,
        val isDisabled: Boolean?
    ) {
        override fun toString(): String = "ExternalLink(id=$id, url=$url, site=$site, siteId=$siteId, type=$type, language=$language, color=$color, icon=$icon, notes=$notes, isDisabled=$isDisabled)"
    }

    data class Tag(val typename: String, val mediaTagFragment: MediaTagFragment) {
        override fun toString(): String = "Tag(typename=$typename, mediaTagFragment=$mediaTagFragment)"
    }

    /**
     * threads comes from Page(page: 1) with sort CREATED_AT_DESC and mediaCategoryId bound to the
     * same mediaId. It therefore holds only the first page of threads for this media, newest
     * first.
     */
    data class Page(val threads: List<Thread?>?) {
        override fun toString(): String = "Page(threads=$threads)"
    }

    /**
     * typename receives __typename; the thread's content is in ThreadFragment.
     */
    data class Thread(
        val typename: String,
        val threadFragment: ThreadFragment
    ) {
        override fun toString(): String = "Thread(typename=$typename, threadFragment=$threadFragment)"
    }

    /**
     * Matches the operation name in query GetMedia inside document().
     */
    override fun name(): String = "GetMedia"

    /**
     * Parses the whole response into Data; obj(false) wraps the adapter without buffering the JSON
     * first.
     */
    override fun adapter(): ObjectAdapter<Data> = moe.galraria.aluminium.adapter.Data.obj(false)

    /**
     * Gives Apollo the response shape as compiled selections rooted at a field named data of the
     * schema Query type. This is separate from the document string, so a selection change belongs
     * in both.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", moe.galraria.aluminium.type.Query.Companion.type
    ).selections(GetMediaQuerySelections.mediaQuerySelections).build()

    // Writes the query variables: only "mediaId" as an Int
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The JsonWriter needs the name before its value.
        writer.name("mediaId")
        // mediaId is a non-null Int, so there is no null branch. withDefaultValues has no effect
        // because the document declares no variable defaults.
        IntAdapter.toJson(writer, customScalarAdapters, this.mediaId)
    }

    /**
     * Constant for every instance and independent of mediaId; the variable travels separately
     * through serializeVariables.
     */
    override fun id(): String = "a085ba13e4c0daccc867fee50d040e464623bf83e376a634188e9bfd100bc035"

    /**
     * The dollar signs are escaped so Kotlin keeps $mediaId literal instead of interpolating it.
     * The one variable feeds both Media(id:) and threads(mediaCategoryId:). The aliases
     * RelationEdge, CharacterEdge and StaffEdge and the spread fragments are what the nested
     * classes mirror, so editing a selection means changing the matching class as well. Fragments
     * such as CharacterName and F_FuzzyDate are spread only by other fragments.
     */
    override fun document(): String = "query GetMedia(\$mediaId: Int!) { Media(id: \$mediaId) { id title { userPreferred native english romaji } coverImage { extraLarge color } bannerImage startDate { year month day } endDate { year month day } description season seasonYear type format status(version: 2) episodes duration chapters volumes genres synonyms source(version: 3) isAdult meanScore averageScore popularity favourites hashtag countryOfOrigin isFavourite nextAiringEpisode { __typename ...NextAiringEpisode } relations { RelationEdge: edges { relationType(version: 2) node { __typename ...MediaView id type title { userPreferred } coverImage { extraLarge } episodes chapters volumes format status(version: 2) mediaListEntry { __typename ...EntryFragmentActual } isAdult } } } characters(perPage: 25, sort: ID) { CharacterEdge: edges { __typename ...CharacterFromMedia } } staff(perPage: 25, sort: RELEVANCE) { StaffEdge: edges { role node { __typename ...StaffViewFragment } } } studios { edges { isMain node { __typename name isAnimationStudio ...StudioView } } nodes { __typename name isAnimationStudio ...StudioView } } recommendations { nodes { __typename ...RecommendationFragment } } mediaListEntry { id mediaId status score progressVolumes progress private } externalLinks { id url site siteId type language color icon notes isDisabled } tags { __typename ...MediaTagFragment } __typename } Page(page: 1) { threads(mediaCategoryId: \$mediaId, sort: [CREATED_AT_DESC]) { __typename ...ThreadFragment } } }  fragment NextAiringEpisode on AiringSchedule { airingAt timeUntilAiring episode }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }  fragment CharacterFromMedia on CharacterEdge { name node { __typename ...CharacterFragment } role voiceActors { __typename ...StaffViewFragment } }  fragment StudioView on Studio { id name isFavourite favourites isAnimationStudio }  fragment RecommendationFragment on Recommendation { id rating userRating media { __typename ...MediaView id } mediaRecommendation { __typename ...MediaView id } }  fragment MediaTagFragment on MediaTag { id name description category isGeneralSpoiler isAdult userId isMediaSpoiler rank }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"

    /**
     * The identity check short-circuits. Otherwise only mediaId is compared, so GetMediaQuery(5)
     * equals any other GetMediaQuery(5).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMediaQuery) return false
        return mediaId == other.mediaId
    }

    /**
     * Derived from mediaId alone, matching equals, so equal queries hash alike in maps and sets.
     */
    override fun hashCode(): Int = mediaId.hashCode()

    override fun toString(): String = "GetMediaQuery(mediaId=$mediaId)"

    /**
     * Declared empty; extension members can still be attached to GetMediaQuery.Companion.
     */
    companion object
}
