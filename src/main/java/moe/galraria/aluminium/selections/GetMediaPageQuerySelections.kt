/*
 * Builds, once, a fixed tree of Apollo compiled fields, fragments and arguments that mirrors the
 * shape of a paged media query. Leaf fields are created first and passed into their parents'
 * builders, working upward until the root Page field is assembled. The fields pageInfo and media
 * are its only children. Almost every filter on media reads an operation variable by name when the
 * query runs, and the shared fragment selections come from the objects in the fragment.selections
 * package. The result is held in a single read-only list that is filled in at the end of init.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.fragment.selections.EntryFragmentActualSelections
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.fragment.selections.NextAiringEpisodeSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.type.AiringSchedule
import moe.galraria.aluminium.type.FuzzyDate
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.MediaSeason
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Studio
import moe.galraria.aluminium.type.StudioConnection

public object GetMediaPageQuerySelections {
  /**
   * Holds exactly one root selection, the Page field, and is assigned once at the end of init.
   * Being a Kotlin object, the init block runs on first access, which also triggers initialisation
   * of the fragment selection objects it reads.
   */
  public val selections: List<CompiledSelection>

  init {
    // A non-null String, so the PageInfo fragment below can be matched against the type name the
    // response reports for pageInfo.
    val __typename = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    val currentPage = CompiledField.Builder(
        name = "currentPage",
        type = GraphQLInt.type
    )
    .build()

    val hasNextPage = CompiledField.Builder(
        name = "hasNextPage",
        type = GraphQLBoolean.type
    )
    .build()

    // Applies only to objects whose type is PageInfo. Its fields come from PageInfoSelections and
    // sit beside currentPage and hasNextPage, which are also selected directly.
    val fragment_PageInfo = CompiledFragment.Builder(
        typeCondition = "PageInfo",
        possibleTypes = listOf("PageInfo")
    )
    .selections(PageInfoSelections.selections)
    .build()

    // Built only after its children, because Kotlin local vals must exist before they are passed
    // into the builder. Not wrapped in CompiledNotNullType, so pageInfo itself may be null.
    val pageInfo = CompiledField.Builder(
        name = "pageInfo",
        type = PageInfo.pageInfoType
    )
    .selections(
      listOf(
        __typename,
        currentPage,
        hasNextPage,
        fragment_PageInfo
      )
    )
    .build()

    val year = CompiledField.Builder(
        name = "year",
        type = GraphQLInt.type
    )
    .build()

    // Nullable FuzzyDate from which only year is read, so month and day are never requested.
    val endDate = CompiledField.Builder(
        name = "endDate",
        type = FuzzyDate.type
    )
    .selections(
      listOf(
        year
      )
    )
    .build()

    // A literal argument rather than a variable: every request sends isMain: true on studios,
    // whatever variables the caller supplies.
    val isMain = CompiledArgument.Builder(Media.isMainArg)
    .value(true)
    .build()

    val name = CompiledField.Builder(
        name = "name",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    // Neither the list nor its Studio elements are wrapped in CompiledNotNullType, so both may be
    // null, while each present studio's name is non-null.
    val nodes = CompiledField.Builder(
        name = "nodes",
        type = CompiledListType(Studio.objectType)
    )
    .selections(
      listOf(
        name
      )
    )
    .build()

    val studios = CompiledField.Builder(
        name = "studios",
        type = StudioConnection.objectType
    )
    .arguments(listOf(isMain))
    .selections(
      listOf(
        nodes
      )
    )
    .build()

    // A separate __typename instance for each object that hosts a fragment; this one, __typename2
    // and __typename3 serve nextAiringEpisode, mediaListEntry and media.
    val __typename1 = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    val fragment_NextAiringEpisode = CompiledFragment.Builder(
        typeCondition = "AiringSchedule",
        possibleTypes = listOf("AiringSchedule")
    )
    .selections(NextAiringEpisodeSelections.selections)
    .build()

    // Nullable AiringSchedule whose fields come entirely from NextAiringEpisodeSelections, apart
    // from __typename.
    val nextAiringEpisode = CompiledField.Builder(
        name = "nextAiringEpisode",
        type = AiringSchedule.type
    )
    .selections(
      listOf(
        __typename1,
        fragment_NextAiringEpisode
      )
    )
    .build()

    val __typename2 = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    // Takes its fields from EntryFragmentActualSelections and matches only MediaList objects.
    val fragment_EntryFragment = CompiledFragment.Builder(
        typeCondition = "MediaList",
        possibleTypes = listOf("MediaList")
    )
    .selections(EntryFragmentActualSelections.selections)
    .build()

    val mediaListEntry = CompiledField.Builder(
        name = "mediaListEntry",
        type = MediaList.type
    )
    .selections(
      listOf(
        __typename2,
        fragment_EntryFragment
      )
    )
    .build()

    val fragment_MediaViewFragment = CompiledFragment.Builder(
        typeCondition = "Media",
        possibleTypes = listOf("Media")
    )
    .selections(MediaViewSelections.selections)
    .build()

    val id = CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(GraphQLInt.type)
    )
    .build()

    val __typename3 = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    val description = CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
    )
    .build()

    val duration = CompiledField.Builder(
        name = "duration",
        type = GraphQLInt.type
    )
    .build()

    val season = CompiledField.Builder(
        name = "season",
        type = MediaSeason.type
    )
    .build()

    // Each argument pairs a Page argument definition with an operation variable, and the string is
    // the variable's name, not the argument's name. For example, Page.countryOfOrigin reads
    // "country", Page.searchTerm reads "search", Page.mediaType reads "type" and
    // Page.endDateGreater reads "endDate_greater". Renaming a variable in the query therefore
    // means changing the matching string here. The list type is nullable, and so are its Media
    // elements.
    val media = CompiledField.Builder(
        name = "media",
        type = CompiledListType(Media.type)
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Page.averageScore).value(CompiledVariable("score")).build(),
        CompiledArgument.Builder(Page.averageScoreGreater).value(CompiledVariable("scoreGreater")).build(),
        CompiledArgument.Builder(Page.averageScoreLesser).value(CompiledVariable("scoreLesser")).build(),
        CompiledArgument.Builder(Page.chapters).value(CompiledVariable("chapters")).build(),
        CompiledArgument.Builder(Page.chaptersGreater).value(CompiledVariable("chaptersGreater")).build(),
        CompiledArgument.Builder(Page.chaptersLesser).value(CompiledVariable("chaptersLesser")).build(),
        CompiledArgument.Builder(Page.countryOfOrigin).value(CompiledVariable("country")).build(),
        CompiledArgument.Builder(Page.duration).value(CompiledVariable("duration")).build(),
        CompiledArgument.Builder(Page.durationGreater).value(CompiledVariable("durationGreater")).build(),
        CompiledArgument.Builder(Page.durationLesser).value(CompiledVariable("durationLesser")).build(),
        CompiledArgument.Builder(Page.endDate).value(CompiledVariable("endDate")).build(),
        CompiledArgument.Builder(Page.endDateGreater).value(CompiledVariable("endDate_greater")).build(),
        CompiledArgument.Builder(Page.endDateLesser).value(CompiledVariable("endDate_lesser")).build(),
        CompiledArgument.Builder(Page.episodes).value(CompiledVariable("episodes")).build(),
        CompiledArgument.Builder(Page.episodesGreater).value(CompiledVariable("episodesGreater")).build(),
        CompiledArgument.Builder(Page.episodesLesser).value(CompiledVariable("episodesLesser")).build(),
        CompiledArgument.Builder(Page.formatIn).value(CompiledVariable("format_in")).build(),
        CompiledArgument.Builder(Page.formatNotIn).value(CompiledVariable("format_notIn")).build(),
        CompiledArgument.Builder(Page.genreIn).value(CompiledVariable("genre_in")).build(),
        CompiledArgument.Builder(Page.genreNotIn).value(CompiledVariable("genre_notIn")).build(),
        CompiledArgument.Builder(Page.isAdult).value(CompiledVariable("isAdult")).build(),
        CompiledArgument.Builder(Page.isLicensed).value(CompiledVariable("isLicensed")).build(),
        CompiledArgument.Builder(Page.licensedByIn).value(CompiledVariable("licensedBy_in")).build(),
        CompiledArgument.Builder(Page.minimumTagRank).value(CompiledVariable("minTagRank")).build(),
        CompiledArgument.Builder(Page.onList).value(CompiledVariable("onList")).build(),
        CompiledArgument.Builder(Page.popularity).value(CompiledVariable("popularity")).build(),
        CompiledArgument.Builder(Page.popularityGreater).value(CompiledVariable("popularityGreater")).build(),
        CompiledArgument.Builder(Page.popularityLesser).value(CompiledVariable("popularityLesser")).build(),
        CompiledArgument.Builder(Page.searchTerm).value(CompiledVariable("search")).build(),
        CompiledArgument.Builder(Page.season).value(CompiledVariable("season")).build(),
        CompiledArgument.Builder(Page.seasonYear).value(CompiledVariable("seasonYear")).build(),
        CompiledArgument.Builder(Page.sort).value(CompiledVariable("sort")).build(),
        CompiledArgument.Builder(Page.source).value(CompiledVariable("source")).build(),
        CompiledArgument.Builder(Page.sourceIn).value(CompiledVariable("source_in")).build(),
        CompiledArgument.Builder(Page.startDate).value(CompiledVariable("startDate")).build(),
        CompiledArgument.Builder(Page.startDateGreater).value(CompiledVariable("startDate_greater")).build(),
        CompiledArgument.Builder(Page.startDateLesser).value(CompiledVariable("startDate_lesser")).build(),
        CompiledArgument.Builder(Page.statusIn).value(CompiledVariable("status_in")).build(),
        CompiledArgument.Builder(Page.statusNotIn).value(CompiledVariable("status_notIn")).build(),
        CompiledArgument.Builder(Page.tagIn).value(CompiledVariable("tag_in")).build(),
        CompiledArgument.Builder(Page.tagNotIn).value(CompiledVariable("tag_notIn")).build(),
        CompiledArgument.Builder(Page.mediaType).value(CompiledVariable("type")).build(),
        CompiledArgument.Builder(Page.volumes).value(CompiledVariable("volumes")).build(),
        CompiledArgument.Builder(Page.volumesGreater).value(CompiledVariable("volumesGreater")).build(),
        CompiledArgument.Builder(Page.volumesLesser).value(CompiledVariable("volumesLesser")).build()
      )
    )
    .selections(
      listOf(
        __typename3,
        description,
        duration,
        season,
        endDate,
        studios,
        nextAiringEpisode,
        fragment_MediaViewFragment,
        mediaListEntry,
        id
      )
    )
    .build()

    // The root field, named "Page", has a single argument, Query.page, bound to the "page"
    // variable. No page size is set here, unlike in GetMediaViewPageQuerySelections.
    val page1 = CompiledField.Builder(
        name = "Page",
        type = Page.pageType
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Query.page)
        .value(CompiledVariable("page"))
        .build()
      )
    )
    .selections(
      listOf(
        pageInfo,
        media
      )
    )
    .build()

    // The final assignment that satisfies the read-only property; it must come after page1 is
    // built, since it wraps it.
    selections = listOf(page1)
  }
}
