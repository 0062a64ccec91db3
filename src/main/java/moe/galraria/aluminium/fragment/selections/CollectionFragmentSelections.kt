/*
 * Selects a user's media list collection as groups of entries. Each group brings its name, status
 * and entries. Each entry brings __typename, the MediaList fields from
 * EntryFragmentActualSelections, and its media. The media object in turn takes __typename, the
 * MediaViewSelections fields under a Media condition, and its non-null id.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaList
import moe.galraria.aluminium.type.MediaListGroup
import moe.galraria.aluminium.type.MediaListStatus

public object CollectionFragmentSelections {
  /**
   * The media field and its id sit beside the fragments rather than inside them, so they are
   * selected for every entry whatever the reused lists contain. Both lists and entries are
   * nullable lists with nullable items.
   */
  public val selections: List<CompiledField> = listOf(CompiledField.Builder(
      name = "lists", type = MediaListGroup.type.list()
      ).selections(listOf(CompiledField.Builder(
      name = "name", type = GraphQLString.type
      ).build(), CompiledField.Builder( name = "status",
      type = MediaListStatus.type ).build(), CompiledField.Builder( name = "entries",
      type = MediaList.type.list() ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "MediaList", possibleTypes = listOf("MediaList")
      ).selections(EntryFragmentActualSelections.selections).build(),
      CompiledField.Builder( name = "media", type = Media.type
      ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "Media", possibleTypes = listOf("Media")
      ).selections(MediaViewSelections.selections).build(), CompiledField.Builder(
      name = "id", type = GraphQLInt.type.notNull()
      ).build())).build())).build())).build())
}
