/*
 * Describes, as an Apollo compiled selection tree, what a single-media query asks for: the Media
 * item chosen by the mediaId variable, and the Viewer with its list settings. The Media item
 * brings its title, counts, cover and the viewer's list entry. The init block builds the innermost
 * lists first and passes each one into its parent's selections, so the order of the local vals
 * follows these dependencies rather than the layout of the response. The finished tree is stored
 * in entrySelections once, when the object is first used, and no code here changes it afterwards.
 * The list entry's own fields come from EntryFragmentActualSelections.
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
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.MediaListOptions
import moe.galraria.aluminium.type.MediaListTypeOptions
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.User

object GetEntryQuerySelections {
  /**
   * Holds two root fields, Media then Viewer. As a val with no initializer it must be assigned
   * exactly once before init ends, which the last statement of init does.
   */
  public val entrySelections: List<CompiledSelection>

  init {
    // Settings selected under animeList. They are the same four fields as __mangaList in another
    // order. Each list type here is nullable both as a whole and per item, so a null list or a
    // list holding nulls is accepted.
    val __animeList = listOf(
      CompiledField.Builder(
        name = "customLists",
        type = GraphQLString.type.list()
      )
        .build(),
      CompiledField.Builder(
        name = "advancedScoring",
        type = GraphQLString.type.list()
      )
        .build(),
      CompiledField.Builder(
        name = "advancedScoringEnabled",
        type = GraphQLBoolean.type
      )
        .build(),
      CompiledField.Builder(
        name = "sectionOrder",
        type = GraphQLString.type.list()
      )
        .build()
    )

    // The viewer's own entry for this media. __typename is selected next to the MediaList fragment
    // so the parser can compare the object's type with the fragment's type condition before it
    // reads the fragment's fields.
    val __crossMediaList = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "MediaList",
        possibleTypes = listOf("MediaList")
      )
        .selections(EntryFragmentActualSelections.selections)
        .build()
    )

    // Fields of the chosen Media. Only id and __typename are notNull, so a response that has null
    // for either cannot be parsed, while null is accepted for every other field. title and
    // coverImage are object types, so each needs its own sub-selection, userPreferred and large.
    val __media = listOf(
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
          listOf(
            CompiledField.Builder(
              name = "userPreferred",
              type = GraphQLString.type
            )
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
        name = "coverImage",
        type = MediaCoverImage.type
      )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "large",
              type = GraphQLString.type
            )
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "mediaListEntry",
        type = MediaList.type
      )
        .selections(__crossMediaList)
        .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build()
    )

    // Same fields as __animeList. It must be built before __mediaListOptions, which passes it to
    // mangaList.
    val __mangaList = listOf(
      CompiledField.Builder(
        name = "advancedScoringEnabled",
        type = GraphQLBoolean.type
      )
        .build(),
      CompiledField.Builder(
        name = "advancedScoring",
        type = GraphQLString.type.list()
      )
        .build(),
      CompiledField.Builder(
        name = "customLists",
        type = GraphQLString.type.list()
      )
        .build(),
      CompiledField.Builder(
        name = "sectionOrder",
        type = GraphQLString.type.list()
      )
        .build()
    )

    // scoreFormat is an enum read directly. mangaList and animeList share the MediaListTypeOptions
    // type and differ only in which prepared list they select.
    val __mediaListOptions = listOf(
      CompiledField.Builder(
          name = "scoreFormat",
          type = ScoreFormat.type
      )
        .build(),
      CompiledField.Builder(
          name = "mangaList",
          type = MediaListTypeOptions.type
      )
        .selections(__mangaList)
        .build(),
      CompiledField.Builder(
          name = "animeList",
          type = MediaListTypeOptions.type
      )
        .selections(__animeList)
        .build()
    )

    // Viewer takes no arguments, unlike Media; its id and __typename are non-null.
    val __viewer = listOf(
      CompiledField.Builder(
          name = "mediaListOptions",
          type = MediaListOptions.type
      )
        .selections(__mediaListOptions)
        .build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      )
        .build(),
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
        .build()
    )

    // Media gets its id argument from the mediaId variable rather than a literal, so the value is
    // looked up in the operation's variables when the tree is read. For mediaId 1 and mediaId 2
    // the field therefore carries different argument values, and a normalized cache keys the two
    // results apart.
    entrySelections = listOf(
      CompiledField.Builder(
          name = "Media",
          type = Media.type
      )
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.mediaMediaId)
              .value(CompiledVariable("mediaId"))
              .build()
          )
        )
        .selections(__media)
        .build(),
      CompiledField.Builder(
        name = "Viewer",
        type = User.type
      )
        .selections(__viewer)
        .build()
    )
  }
}
