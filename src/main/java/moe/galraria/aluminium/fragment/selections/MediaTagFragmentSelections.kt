/*
 * Selects one media tag as a flat record of scalars: a required id and name, plus nullable
 * description, category, spoiler and adult flags, owner id and rank.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString

object MediaTagFragmentSelections {
  /**
   * isGeneralSpoiler and isMediaSpoiler are selected as separate nullable Booleans. This gives
   * each of them three possible values: null, false and true. userId and rank are also nullable,
   * so a tag without either is valid under this selection.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
      ).build(), CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "category",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "isGeneralSpoiler",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "isAdult",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "userId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "isMediaSpoiler",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "rank",
        type = GraphQLInt.type
      ).build()
  )
}
