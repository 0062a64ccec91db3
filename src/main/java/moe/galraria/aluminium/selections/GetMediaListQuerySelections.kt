/*
 * Describes, as an Apollo compiled selection tree, a query for one user's list collection of a
 * single media type, where both the type and the userId come from variables. Data nests from the
 * collection to its lists, which are groups with a name and status, then to each list's entries,
 * then to each entry's media. Entry and media fields are supplied by the fragment selection
 * objects the tree references.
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
import moe.galraria.aluminium.fragment.selections.ListOptionsSelections
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.MediaListCollection
import moe.galraria.aluminium.type.MediaListGroup
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

/**
 * Holds one immutable list with a single root field, MediaListCollection. Unlike
 * GetMediaListForCacheQuerySelections, the media type is not fixed here, so fetching both ANIME
 * and MANGA takes two requests, one per type value.
 */
object GetMediaListQuerySelections {
  /**
   * Each entry and its media select __typename next to an inline fragment whose possibleTypes has
   * one name, so the fragment applies only when the returned type matches; media also selects its
   * non-null id directly. Beside lists, the collection reads the nullable hasNextChunk flag and
   * the owning user, whose list options come from ListOptionsSelections.root together with a
   * non-null id.
   */
  val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MediaListCollection",
      type = MediaListCollection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__MediaListCollection_type).value(CompiledVariable("type")).build(),
      CompiledArgument.Builder(Query.__MediaListCollection_userId).value(CompiledVariable("userId")).build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "lists",
        type = MediaListGroup.type.list()
      )
      .selections(selections = listOf(
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "status",
          type = MediaListStatus.type
        ).build(),
        CompiledField.Builder(
          name = "entries",
          type = MediaList.type.list()
        )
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
            name = "media",
            type = Media.type
          )
          .selections(selections = listOf(
            CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
              typeCondition = "Media",
              possibleTypes = listOf("Media")
            ).selections(MediaViewSelections.selections).build(),
            CompiledField.Builder(
              name = "id",
              type = GraphQLInt.type.notNull()
            ).build()
          )).build()
        )).build()
      )).build(),
      CompiledField.Builder(
        name = "hasNextChunk",
        type = GraphQLBoolean.type
      ).build(),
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
        ).selections(ListOptionsSelections.root).build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build()
      )).build()
    )).build()
  )
}
