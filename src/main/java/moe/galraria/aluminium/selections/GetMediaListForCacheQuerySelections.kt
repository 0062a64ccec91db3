/*
 * Describes, as an Apollo compiled selection tree, a query that fetches in one request both list
 * collections of a user, that user's option fragments, and the genre, tag and streaming-licensor
 * collections. Three root fields, the two collections and User, read the variable userId. The
 * genre, tag and licensor fields take no variables, so their part of the result does not change
 * with the user. Collection, option, tag and licensor contents are defined by reference to
 * fragment selection objects, so edits there reshape this query as well.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.CollectionFragmentSelections
import moe.galraria.aluminium.fragment.selections.ContentOptionsFragmentSelections
import moe.galraria.aluminium.fragment.selections.LicensorFragmentSelections
import moe.galraria.aluminium.fragment.selections.ListOptionsSelections
import moe.galraria.aluminium.fragment.selections.MediaTagFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaExternalLink
import moe.galraria.aluminium.type.MediaListCollection
import moe.galraria.aluminium.type.MediaTag
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.User

/**
 * Holds one immutable list of seven root selections and nothing else. MediaListCollection appears
 * twice and ExternalLinkSourceCollection appears twice, each time with different arguments.
 * GraphQL forbids two fields with the same response key but different arguments in one selection
 * set, so the aliases AnimeCollection, MangaCollection, AnimeLicensors and MangaLicensors keep
 * them apart. Results are keyed by those aliases rather than by the field names.
 */
object GetMediaListForCacheQuerySelections {
  /**
   * The media type is fixed per alias: AnimeCollection passes type ANIME and MangaCollection
   * passes MANGA, each with the same userId, so userId = 5 yields both collections of user 5. Both
   * licensor fields pass type STREAMING and differ only in mediaType. The User field spreads two
   * separate User fragments, ListOptionsSelections.root and
   * ContentOptionsFragmentSelections.selections, whose fields are combined on the same object,
   * plus a non-null id. GenreCollection is a list of plain strings, so it has no sub-selection and
   * no __typename.
   */
  val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MediaListCollection",
      type = MediaListCollection.type
    )
    .alias("AnimeCollection")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__MediaListCollection_type).value("ANIME").build(),
      CompiledArgument.Builder(Query.__MediaListCollection_userId).value(CompiledVariable("userId")).build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MediaListCollection",
        possibleTypes = listOf("MediaListCollection")
      ).selections(CollectionFragmentSelections.selections).build()
    )).build(),
    CompiledField.Builder(
      name = "MediaListCollection",
      type = MediaListCollection.type
    )
    .alias("MangaCollection")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__MediaListCollection_type).value("MANGA").build(),
      CompiledArgument.Builder(Query.__MediaListCollection_userId).value(CompiledVariable("userId")).build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MediaListCollection",
        possibleTypes = listOf("MediaListCollection")
      ).selections(CollectionFragmentSelections.selections).build()
    )).build(),
    CompiledField.Builder(
      name = "User",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__User_userId).value(CompiledVariable("userId")).build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "User",
        possibleTypes = listOf("User")
      ).selections(ListOptionsSelections.root).build(),
      CompiledFragment.Builder(
        typeCondition = "User",
        possibleTypes = listOf("User")
      ).selections(ContentOptionsFragmentSelections.selections).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "GenreCollection",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "MediaTagCollection",
      type = MediaTag.type.list()
    )
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MediaTag",
        possibleTypes = listOf("MediaTag")
      ).selections(MediaTagFragmentSelections.root).build()
    )).build(),
    CompiledField.Builder(
      name = "ExternalLinkSourceCollection",
      type = MediaExternalLink.type.list()
    )
    .alias("AnimeLicensors")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__ExternalLinkSourceCollection_mediaType).value("ANIME").build(),
      CompiledArgument.Builder(Query.__ExternalLinkSourceCollection_type).value("STREAMING").build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MediaExternalLink",
        possibleTypes = listOf("MediaExternalLink")
      ).selections(LicensorFragmentSelections.root).build()
    )).build(),
    CompiledField.Builder(
      name = "ExternalLinkSourceCollection",
      type = MediaExternalLink.type.list()
    )
    .alias("MangaLicensors")
    .arguments(listOf(
      CompiledArgument.Builder(Query.__ExternalLinkSourceCollection_mediaType).value("MANGA").build(),
      CompiledArgument.Builder(Query.__ExternalLinkSourceCollection_type).value("STREAMING").build()
    ))
    .selections(selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "MediaExternalLink",
        possibleTypes = listOf("MediaExternalLink")
      ).selections(LicensorFragmentSelections.root).build()
    )).build()
  )
}
