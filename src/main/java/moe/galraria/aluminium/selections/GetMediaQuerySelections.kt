/*
 * Lays out, as Apollo compiled selection trees, which fields the GetMedia query requests on one
 * Media and on the first Page of its threads, together with the fixed argument values and variable
 * bindings those fields carry. Each private list is one nested selection set, and a parent field
 * attaches it through selections(), so the tree grows from small leaf lists near the top to the
 * public mediaQuerySelections root at the bottom. Shared shapes from the fragment selections
 * objects are attached beside a __typename field, inside a CompiledFragment whose type condition
 * names a single possible type. Object properties are initialized top to bottom, so each list has
 * to be declared below every list it references. The only runtime input is the mediaId variable,
 * and both root fields read it.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

import moe.galraria.aluminium.fragment.selections.CharacterFromMediaSelections
import moe.galraria.aluminium.fragment.selections.EntryFragmentActualSelections
import moe.galraria.aluminium.fragment.selections.MediaTagFragmentSelections
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.NextAiringEpisodeSelections
import moe.galraria.aluminium.fragment.selections.RecommendationFragmentSelections
import moe.galraria.aluminium.fragment.selections.StaffViewFragmentSelections
import moe.galraria.aluminium.fragment.selections.StudioViewSelections
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.AiringSchedule
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.CharacterEdge
import moe.galraria.aluminium.type.CountryCode
import moe.galraria.aluminium.type.ExternalLinkType
import moe.galraria.aluminium.type.FuzzyDate
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLFloat
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaEdge
import moe.galraria.aluminium.type.MediaExternalLink
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaRelation
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.MediaSource
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaTag
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Recommendation
import moe.galraria.aluminium.type.RecommendationConnection
import moe.galraria.aluminium.type.Staff
import moe.galraria.aluminium.type.StaffConnection
import moe.galraria.aluminium.type.StaffEdge
import moe.galraria.aluminium.type.Studio
import moe.galraria.aluminium.type.StudioConnection
import moe.galraria.aluminium.type.StudioEdge

// Compiled selection sets of the GetMedia query: the Media itself and a Page of its threads.
object GetMediaQuerySelections {
    /**
     * Holds four variants of the title, each a nullable string, so any one of them may be absent
     * without affecting the others. Only the top-level Media uses this full set. Related media in
     * inner use userPreferredName instead, which carries just one variant, so adding a variant
     * here does not add it to related entries.
     */
    private val title: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "native",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "english",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "romaji",
                    type = GraphQLString.type
            )
                    .build()
    )

    /**
     * The top-level cover asks for the extraLarge URL and a color string, both nullable. Related
     * media reuse only the extraLarge part, through the separate extraLarge list below, so a field
     * added here does not reach them.
     */
    private val coverImage: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "extraLarge",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "color",
                    type = GraphQLString.type
            )
                    .build()
    )

    /**
     * Year, month and day are separate nullable ints under FuzzyDate, so each part can be null on
     * its own. For example, a value may come back with year 2020 while month and day are null,
     * rather than as one complete date.
     */
    private val startDate: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "year",
                    type = GraphQLInt.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "month",
                    type = GraphQLInt.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "day",
                    type = GraphQLInt.type
            )
                    .build()
    )

    /**
     * Has the same three parts as startDate but is its own list. The two lists are independent, so
     * a change meant for both dates has to be made in both places.
     */
    private val endDate: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "year",
                    type = GraphQLInt.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "month",
                    type = GraphQLInt.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "day",
                    type = GraphQLInt.type
            )
                    .build()
    )

    /**
     * Fetches the non-null __typename beside a fragment gated on AiringSchedule. The shared
     * NextAiringEpisodeSelections set applies when the returned object's __typename matches that
     * single possible type, and __typename is the value the match is made against.
     */
    private val nextAiringEpisode: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "AiringSchedule",
                    possibleTypes = listOf(
                            "AiringSchedule"
                    )
            )

                    .selections(
                            selections = NextAiringEpisodeSelections.selections
                    )

                    .build()
    )

    /**
     * Title selection for media nested under relations, reduced to the one userPreferred string.
     * This keeps each related entry to a single title field, while the top-level Media requests
     * all four variants.
     */
    private val userPreferredName: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "userPreferred",
                    type = GraphQLString.type
            )
                    .build()
    )

    /**
     * Cover selection for related media, reduced to the extraLarge URL. The color requested in
     * coverImage is not fetched for them.
     */
    private val extraLarge: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "extraLarge",
                    type = GraphQLString.type
            )
                    .build()
    )

    /**
     * Selection for the mediaListEntry of each related media. All of its fields come from
     * EntryFragmentActualSelections, gated on MediaList, with __typename beside it for the
     * fragment match. The top-level entry is built differently: its fields are listed one by one
     * in mediaListEntry below.
     */
    private val onMediaList: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "MediaList",
                    possibleTypes = listOf(
                            "MediaList"
                    )
            )

                    .selections(
                            selections = EntryFragmentActualSelections.selections
                    )

                    .build()
    )

    /**
     * Fields of each related Media reached through the relations edges. The shared
     * MediaViewSelections set is spread as a fragment, and several fields are then listed
     * directly, with narrower title and cover sets. status passes versionArg1 with value 2, the
     * same argument and value the top-level status uses, so both status fields are requested with
     * identical arguments. id is typed non-null; every other direct field here is nullable.
     */
    private val inner: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "Media",
                    possibleTypes = listOf(
                            "Media"
                    )
            )

                    .selections(
                            selections = MediaViewSelections.selections
                    )

                    .build(),
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "type",
                    type = MediaType.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "title",
                    type = MediaTitle.type
            )

                    .selections(
                            selections = userPreferredName
                    )

                    .build(),
            CompiledField.Builder(
                    name = "coverImage",
                    type = MediaCoverImage.type
            )

                    .selections(
                            selections = extraLarge
                    )

                    .build(),
            CompiledField.Builder(
                    name = "episodes",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "chapters",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "volumes",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "format",
                    type = MediaFormat.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "status",
                    type = MediaStatus.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Media.versionArg1)
                                            .value(2)
                                            .build()
                            )
                    )

                    .build(),
            CompiledField.Builder(
                    name = "mediaListEntry",
                    type = MediaList.type
            )

                    .selections(
                            selections = onMediaList
                    )

                    .build(),
            CompiledField.Builder(
                    name = "isAdult",
                    type = GraphQLBoolean.type
            )

                    .build()
    )

    /**
     * One relation edge. relationType is requested with MediaEdge.versionArg set to 2 and read at
     * edge level. node holds the neighbouring Media and uses the inner selection, so related media
     * get the narrower shape described there, not the full media list.
     */
    private val node: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "relationType",
                    type = MediaRelation.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(MediaEdge.versionArg)
                                            .value(2)
                                            .build()
                            )
                    )

                    .build(),
            CompiledField.Builder(
                    name = "node",
                    type = Media.type
            )

                    .selections(
                            selections = inner
                    )

                    .build()
    )

    /**
     * Relation edges are requested under the alias RelationEdge, so the response carries them
     * under that key instead of edges, and renaming the alias changes that key. No argument limits
     * how many edges are returned, because relations takes no arguments in media.
     */
    private val relations: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "edges",
                    type = MediaEdge.type.list()
            )

                    .alias("RelationEdge")

                    .selections(
                            selections = node
                    )

                    .build()
    )

    /**
     * Each character edge is read only through CharacterFromMediaSelections behind a CharacterEdge
     * type condition. The non-null __typename fetched beside it is what the fragment is matched
     * against.
     */
    private val onCharacterEdge: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "CharacterEdge",
                    possibleTypes = listOf(
                            "CharacterEdge"
                    )
            )

                    .selections(
                            selections = CharacterFromMediaSelections.selections
                    )

                    .build()
    )

    /**
     * Character edges come back under the alias CharacterEdge. How many are returned and in what
     * order is set by the perPage and sort arguments on the characters field in media, not here.
     */
    private val characters: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "edges",
                    type = CharacterEdge.type.list()
            )

                    .alias("CharacterEdge")

                    .selections(
                            selections = onCharacterEdge
                    )

                    .build()
    )

    /**
     * Selection for the Staff node on each staff edge. It is drawn entirely from
     * StaffViewFragmentSelections.staffViewFields behind a Staff type condition, and it is
     * attached to the node field in staffEdgeFields.
     */
    private val staffEdge: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "Staff",
                    possibleTypes = listOf(
                            "Staff"
                    )
            )

                    .selections(
                            selections = StaffViewFragmentSelections.staffViewFields
                    )

                    .build()
    )

    /**
     * role is a nullable string that belongs to the edge, not to the Staff node, so it is read
     * beside node at edge level. The person's own fields come through node and staffEdge.
     */
    private val staffEdgeFields: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "role",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "node",
                    type = Staff.type
            )

                    .selections(
                            selections = staffEdge
                    )

                    .build()
    )

    /**
     * Staff edges come back under the alias StaffEdge. The page size of 25 and the RELEVANCE sort
     * are set on the staff field in media.
     */
    private val staff: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "edges",
                    type = StaffEdge.type.list()
            )

                    .alias("StaffEdge")

                    .selections(
                            selections = staffEdgeFields
                    )

                    .build()
    )

    /**
     * Studio node on each studio edge. name and isAnimationStudio are listed directly as non-null
     * fields, and the StudioViewSelections.studioViewFields fragment is then spread behind a
     * Studio type condition, with __typename fetched for the match.
     */
    private val onStudio: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "name",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "isAnimationStudio",
                    type = GraphQLBoolean.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "Studio",
                    possibleTypes = listOf(
                            "Studio"
                    )
            )

                    .selections(
                            selections = StudioViewSelections.studioViewFields
                    )

                    .build()
    )

    /**
     * isMain is a non-null flag read at edge level, beside the node. Only edges carry it, so the
     * plain nodes list in studios has no such flag for its studios.
     */
    private val studioEdge: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "isMain",
                    type = GraphQLBoolean.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "node",
                    type = Studio.type
            )

                    .selections(
                            selections = onStudio
                    )

                    .build()
    )

    /**
     * Has the same content as onStudio and is used for the flat nodes list of studios. The two
     * lists are separate objects, so a change to the studio fields has to be made in both for
     * edges and nodes to keep the same shape.
     */
    private val onOnStudio: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "name",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "isAnimationStudio",
                    type = GraphQLBoolean.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "Studio",
                    possibleTypes = listOf(
                            "Studio"
                    )
            )

                    .selections(
                            selections = StudioViewSelections.studioViewFields
                    )

                    .build()
    )

    /**
     * Requests studios twice: once as edges, each with isMain and its node, and once as a flat
     * nodes list. Unlike relations, characters and staff, edges has no alias here, so it comes
     * back under the key edges. Neither field passes arguments.
     */
    private val studios: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "edges",
                    type = StudioEdge.type.list()
            )

                    .selections(
                            selections = studioEdge
                    )

                    .build(),
            CompiledField.Builder(
                    name = "nodes",
                    type = Studio.type.list()
            )

                    .selections(
                            selections = onOnStudio
                    )

                    .build()
    )

    /**
     * Recommendation nodes are read entirely through RecommendationFragmentSelections, gated on
     * the Recommendation type, with the non-null __typename fetched beside it for the fragment
     * match.
     */
    private val onRecommendation: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "Recommendation",
                    possibleTypes = listOf(
                            "Recommendation"
                    )
            )

                    .selections(
                            selections = RecommendationFragmentSelections.selections
                    )

                    .build()
    )

    /**
     * Only nodes are selected, with no edges. The recommendations field in media passes no page
     * size or sort, so neither is requested here.
     */
    private val recommendations: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "nodes",
                    type = Recommendation.type.list()
            )

                    .selections(
                            selections = onRecommendation
                    )

                    .build()
    )

    /**
     * List entry for the top-level media, with each field written out. id and mediaId are non-null
     * ints, score is a nullable float, and status, both progress counts and the private flag may
     * each be null. Related media get their entries through the EntryFragmentActualSelections
     * fragment instead, so the two entry shapes can differ.
     */
    private val mediaListEntry: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "mediaId",
                    type = GraphQLInt.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "status",
                    type = MediaListStatus.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "score",
                    type = GraphQLFloat.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "progressVolumes",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "progress",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "private",
                    type = GraphQLBoolean.type
            )

                    .build()
    )

    /**
     * Fields of each external link. id and site are non-null; everything else, including url, may
     * be null. list() is applied to a nullable element type, so the list itself may hold null
     * elements as well as being null.
     */
    private val externalLinks: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "site",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "siteId",
                    type = GraphQLInt.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "type",
                    type = ExternalLinkType.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "language",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "color",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "icon",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "notes",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "isDisabled",
                    type = GraphQLBoolean.type
            )
                    .build()
    )

    /**
     * Tag objects are read through MediaTagFragmentSelections.root behind a MediaTag type
     * condition, with __typename fetched for the match.
     */
    private val onMediaTag: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "MediaTag",
                    possibleTypes = listOf(
                            "MediaTag"
                    )
            )

                    .selections(
                            selections = MediaTagFragmentSelections.root
                    )

                    .build()
    )

    /**
     * Full selection for the top-level Media. status sends versionArg1 = 2 and source sends
     * versionArg2 = 3. characters and staff are capped at 25 per request and sorted by ID and by
     * RELEVANCE respectively, with each sort given as a list of enum names in string form. For
     * example, a media with 40 characters yields at most 25 CharacterEdge entries from this
     * selection. Besides id and __typename, isFavourite is the only non-null field.
     */
    private val media: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLInt.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "title",
                    type = MediaTitle.type
            )

                    .selections(
                            selections = title
                    )

                    .build(),
            CompiledField.Builder(
                    name = "coverImage",
                    type = MediaCoverImage.type
            )

                    .selections(
                            selections = coverImage
                    )

                    .build(),
            CompiledField.Builder(
                    name = "bannerImage",
                    type = GraphQLString.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "startDate",
                    type = FuzzyDate.type
            )

                    .selections(
                            selections = startDate
                    )

                    .build(),
            CompiledField.Builder(
                    name = "endDate",
                    type = FuzzyDate.type
            )

                    .selections(
                            selections = endDate
                    )

                    .build(),
            CompiledField.Builder(
                    name = "description",
                    type = GraphQLString.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "season",
                    type = MediaSeason.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "seasonYear",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "type",
                    type = MediaType.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "format",
                    type = MediaFormat.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "status",
                    type = MediaStatus.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Media.versionArg1)
                                            .value(2)
                                            .build()
                            )
                    )

                    .build(),
            CompiledField.Builder(
                    name = "episodes",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "duration",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "chapters",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "volumes",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "genres",
                    type = GraphQLString.type.list()
            )

                    .build(),
            CompiledField.Builder(
                    name = "synonyms",
                    type = GraphQLString.type.list()
            )

                    .build(),
            CompiledField.Builder(
                    name = "source",
                    type = MediaSource.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Media.versionArg2)
                                            .value(3)
                                            .build()
                            )
                    )

                    .build(),
            CompiledField.Builder(
                    name = "isAdult",
                    type = GraphQLBoolean.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "meanScore",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "averageScore",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "popularity",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "favourites",
                    type = GraphQLInt.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "hashtag",
                    type = GraphQLString.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "countryOfOrigin",
                    type = CountryCode.type
            )

                    .build(),
            CompiledField.Builder(
                    name = "isFavourite",
                    type = GraphQLBoolean.type.notNull()
            )

                    .build(),
            CompiledField.Builder(
                    name = "nextAiringEpisode",
                    type = AiringSchedule.type
            )

                    .selections(
                            selections = nextAiringEpisode
                    )

                    .build(),
            CompiledField.Builder(
                    name = "relations",
                    type = MediaConnection.type
            )

                    .selections(
                            selections = relations
                    )

                    .build(),
            CompiledField.Builder(
                    name = "characters",
                    type = CharacterConnection.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Media.perPageArg1)
                                            .value(25)
                                            .build(),
                                    CompiledArgument.Builder(Media.sortArg1)
                                            .value(listOf(
                                                    "ID"
                                            ))
                                            .build()
                            )
                    )

                    .selections(
                            selections = characters
                    )

                    .build(),
            CompiledField.Builder(
                    name = "staff",
                    type = StaffConnection.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Media.perPageArg2)
                                            .value(25)
                                            .build(),
                                    CompiledArgument.Builder(Media.sortArg2)
                                            .value(listOf(
                                                    "RELEVANCE"
                                            ))
                                            .build()
                            )
                    )

                    .selections(
                            selections = staff
                    )

                    .build(),
            CompiledField.Builder(
                    name = "studios",
                    type = StudioConnection.type
            )

                    .selections(
                            selections = studios
                    )

                    .build(),
            CompiledField.Builder(
                    name = "recommendations",
                    type = RecommendationConnection.type
            )

                    .selections(
                            selections = recommendations
                    )

                    .build(),
            CompiledField.Builder(
                    name = "mediaListEntry",
                    type = MediaList.type
            )

                    .selections(
                            selections = mediaListEntry
                    )

                    .build(),
            CompiledField.Builder(
                    name = "externalLinks",
                    type = MediaExternalLink.type.list()
            )

                    .selections(
                            selections = externalLinks
                    )

                    .build(),
            CompiledField.Builder(
                    name = "tags",
                    type = MediaTag.type.list()
            )

                    .selections(
                            selections = onMediaTag
                    )

                    .build(),
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build()
    )

    /**
     * Thread objects are read through ThreadFragmentSelections.threadFields behind a Thread type
     * condition, with the non-null __typename fetched beside it for the match.
     */
    private val onThread: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )

                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "Thread",
                    possibleTypes = listOf(
                            "Thread"
                    )
            )

                    .selections(
                            selections = ThreadFragmentSelections.threadFields
                    )

                    .build()
    )

    /**
     * Threads under Page are filtered by mediaCategoryId, bound to the mediaId variable, so they
     * belong to the same media that the Media field fetches. They are sorted with CREATED_AT_DESC.
     * Thread is written fully qualified because, without an import, Kotlin on the JVM resolves a
     * bare Thread to java.lang.Thread from its default imports, and that class has no type member.
     */
    private val threads: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "threads",
                    type = moe.galraria.aluminium.type.Thread.type.list()
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Page.mediaCategoryId)
                                            .value(CompiledVariable("mediaId"))
                                            .build(),
                                    CompiledArgument.Builder(Page.categorySort)
                                            .value(listOf(
                                                    "CREATED_AT_DESC"
                                            ))
                                            .build()
                            )
                    )

                    .selections(
                            selections = onThread
                    )

                    .build()
    )

    /**
     * Root of the tree and the only public member: two sibling root fields sent in one request.
     * Media takes Query.mediaId bound to the variable mediaId, which is resolved from the
     * operation's variables when the selections are used. Page takes a literal page value of 1 and
     * no page size, so only that one page of threads is requested. Both root fields read the same
     * variable, so a single mediaId value drives both.
     */
    val mediaQuerySelections: List<CompiledField> = listOf(
            CompiledField.Builder(
                    name = "Media",
                    type = Media.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Query.mediaId)
                                            .value(CompiledVariable("mediaId"))
                                            .build()
                            )
                    )

                    .selections(
                            selections = media
                    )

                    .build(),
            CompiledField.Builder(
                    name = "Page",
                    type = Page.type
            )

                    .arguments(
                            listOf(
                                    CompiledArgument.Builder(Query.page)
                                            .value(1)
                                            .build()
                            )
                    )

                    .selections(
                            selections = threads
                    )

                    .build()
    )
}
