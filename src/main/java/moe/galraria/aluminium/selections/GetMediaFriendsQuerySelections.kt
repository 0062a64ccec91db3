/*
 * Describes, as an Apollo compiled selection tree, the response shape of a query that fetches one
 * media item together with a page of list entries for that same item. The tree has two root
 * fields, Media and Page, and both read the variable mediaId, so with mediaId = 21 the request
 * asks for Media(id: 21) and for Page.mediaList(mediaId: 21). The only other variable is page,
 * which selects the page number. Fragment contents are not written out here but are pulled in by
 * reference from the fragment selection objects, so a change to one of those fragments changes
 * this shape too.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.EntryFragmentActualSelections
import moe.galraria.aluminium.fragment.selections.PageInfoSelections
import moe.galraria.aluminium.fragment.selections.UserViewBasicFragmentSelections
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.MediaListOptions
import moe.galraria.aluminium.type.MediaListTypeOptions
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.PageInfo
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.User

/**
 * Holds a single immutable list and has no functions; as a Kotlin object it is built once, on
 * first access, and then shared by every reader. Each object field pairs a __typename selection
 * with an inline fragment whose possibleTypes holds exactly one name. The fragment's fields apply
 * only when the returned __typename equals that name, for example PageInfo under pageInfo or
 * MediaList under each mediaList entry.
 */
object GetMediaFriendsQuerySelections {
  /**
   * Only mediaList carries fixed arguments: isFollowing is the literal true and sort is the
   * one-element list [UPDATED_TIME_DESC], so neither can vary per request without editing this
   * tree. The root Media and the nested mediaList.media pick the same six fields, and id and
   * __typename are the only non-null ones among them; episodes, chapters, volumes and type may
   * come back null. Under each entry's user, the basic user fragment and id are read, and from
   * mediaListOptions only scoreFormat and the animeList's advancedScoringEnabled flag.
   */
  val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "Media",
      type = Media.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__Media_mediaId).value(CompiledVariable("mediaId")).build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "episodes",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "chapters",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "volumes",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = MediaType.type
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "Page",
      type = Page.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__Page_page).value(CompiledVariable("page")).build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "pageInfo",
        type = PageInfo.type
      )
      .selections(selections = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "PageInfo",
          possibleTypes = listOf("PageInfo")
        ).selections(PageInfoSelections.selections).build()
      )).build(),
      CompiledField.Builder(
        name = "mediaList",
        type = MediaList.type.list()
      )
      .arguments(listOf(
        CompiledArgument.Builder(Page.__mediaList_isFollowing).value(true).build(),
        CompiledArgument.Builder(Page.__mediaList_mediaId).value(CompiledVariable("mediaId")).build(),
        CompiledArgument.Builder(Page.__mediaList_sort).value(listOf("UPDATED_TIME_DESC")).build()
      ))
      .selections(selections = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MediaList",
          possibleTypes = listOf("MediaList")
        ).selections(EntryFragmentActualSelections.selections).build(),
        CompiledField.Builder(
          name = "user",
          type = User.type
        )
        .selections(selections = listOf(
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
          ).selections(UserViewBasicFragmentSelections.userViewBasicFields).build(),
          CompiledField.Builder(
            name = "mediaListOptions",
            type = MediaListOptions.type
          )
          .selections(selections = listOf(
            CompiledField.Builder(
              name = "scoreFormat",
              type = ScoreFormat.type
            ).build(),
            CompiledField.Builder(
              name = "animeList",
              type = MediaListTypeOptions.type
            )
            .selections(selections = listOf(
              CompiledField.Builder(
                name = "advancedScoringEnabled",
                type = GraphQLBoolean.type
              ).build()
            )).build()
          )).build(),
          CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
          ).build()
        )).build(),
        CompiledField.Builder(
          name = "media",
          type = Media.type
        )
        .selections(selections = listOf(
          CompiledField.Builder(
            name = "episodes",
            type = GraphQLInt.type
          ).build(),
          CompiledField.Builder(
            name = "chapters",
            type = GraphQLInt.type
          ).build(),
          CompiledField.Builder(
            name = "volumes",
            type = GraphQLInt.type
          ).build(),
          CompiledField.Builder(
            name = "type",
            type = MediaType.type
          ).build(),
          CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).build()
        )).build()
      )).build()
    )).build()
  )
}
