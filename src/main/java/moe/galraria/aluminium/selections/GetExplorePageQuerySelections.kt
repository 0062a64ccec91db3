/*
 * Describes the selections of one explore-page query that fetches five media lists in a single
 * request. Each list is the same root Page field under its own alias, limited to 10 items, with
 * media filtered to isAdult false. The lists then sort and filter differently: trending across all
 * types, popular anime of this season and next season, and the newest anime and the newest manga
 * by descending id. The two season lists read their season and year from operation variables; the
 * other lists use only literals. Each list's items are selected the same way, through a local list
 * built before the root list that refers to it.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ExploreMediaViewSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query

object GetExplorePageQuerySelections {
  /**
   * Holds five Page fields in the order trending, thisSeason, nextSeason, newAnime, newManga. The
   * response keys are these aliases, not Page.
   */
  public val explorePageSelections: List<CompiledSelection>

  /**
   * Runs once, on the object's first use. The thisSeason list needs the thisSeason and
   * thisSeasonYear variables, and the nextSeason list needs nextSeason and nextSeasonYear, so the
   * caller must supply all four. A missing one leaves that argument without a value when the tree
   * is resolved.
   */
  init {
    // Items of newManga: __typename, the shared Media fragment and id. __typename lets the parser
    // match each object against the fragment's Media type condition. The fragment's own fields
    // come from ExploreMediaViewSelections.root.
    val __newManga = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
      )
        .selections(ExploreMediaViewSelections.root)
        .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
        .build()
    )

    // Items of newAnime. This is a separate list with the same content as __newManga, so editing
    // one list's items leaves the others unchanged.
    val __newAnime = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
      )
        .selections(ExploreMediaViewSelections.root)
        .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
        .build()
    )

    // Items of nextSeason. The season filter is set on the media field's arguments in the root
    // list, not here, so this list matches the other item lists.
    val __nextSeason = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
      )
        .selections(ExploreMediaViewSelections.root)
        .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
        .build()
    )

    // Items of thisSeason. Its id is selected directly, next to the fragment, as a non-null Int,
    // so an item whose id is null cannot be parsed.
    val __thisSeason = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
      )
        .selections(ExploreMediaViewSelections.root)
        .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
        .build()
    )

    // Items of trending, same shape as the other four lists.
    val __trending = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
      )
        .selections(ExploreMediaViewSelections.root)
        .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
        .build()
    )

    // All five fields are named Page and take different arguments, so each carries an alias.
    // Without the aliases they would share one response key, and GraphQL rejects two fields with
    // one key but different arguments. perPage 10 caps each list at ten media. Sort values are
    // one-element lists of enum names, such as listOf("TRENDING_DESC"), because sort takes a list,
    // while mediaType takes a single name. trending sets no mediaType, so its ten items can mix
    // anime and manga. newAnime and newManga both sort by ID_DESC and differ only in mediaType.
    explorePageSelections = listOf(
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("trending")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(10)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "media",
              type = Media.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.mediaIsAdult)
                    .value(false)
                    .build(),
                  CompiledArgument.Builder(Page.mediaSort)
                    .value(listOf("TRENDING_DESC"))
                    .build()
                )
              )
              .selections(__trending)
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("thisSeason")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(10)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "media",
              type = Media.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.mediaIsAdult)
                    .value(false)
                    .build(),
                  CompiledArgument.Builder(Page.mediaSeason)
                    .value(CompiledVariable("thisSeason"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaSeasonYear)
                    .value(CompiledVariable("thisSeasonYear"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaSort)
                    .value(listOf("POPULARITY_DESC"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaType)
                    .value("ANIME")
                    .build()
                )
              )
              .selections(__thisSeason)
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("nextSeason")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(10)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "media",
              type = Media.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.mediaIsAdult)
                    .value(false)
                    .build(),
                  CompiledArgument.Builder(Page.mediaSeason)
                    .value(CompiledVariable("nextSeason"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaSeasonYear)
                    .value(CompiledVariable("nextSeasonYear"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaSort)
                    .value(listOf("POPULARITY_DESC"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaType)
                    .value("ANIME")
                    .build()
                )
              )
              .selections(__nextSeason)
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("newAnime")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(10)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "media",
              type = Media.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.mediaIsAdult)
                    .value(false)
                    .build(),
                  CompiledArgument.Builder(Page.mediaSort)
                    .value(listOf("ID_DESC"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaType)
                    .value("ANIME")
                    .build()
                )
              )
              .selections(__newAnime)
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("newManga")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(10)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "media",
              type = Media.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.mediaIsAdult)
                    .value(false)
                    .build(),
                  CompiledArgument.Builder(Page.mediaSort)
                    .value(listOf("ID_DESC"))
                    .build(),
                  CompiledArgument.Builder(Page.mediaType)
                    .value("MANGA")
                    .build()
                )
              )
              .selections(__newManga)
              .build()
          )
        )
        .build()
    )
  }
}
