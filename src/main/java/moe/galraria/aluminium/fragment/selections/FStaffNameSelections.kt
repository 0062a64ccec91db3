/*
 * Selects the name parts of a staff entry as a flat set of strings, none marked non-null and none
 * nested.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import moe.galraria.aluminium.type.GraphQLString

object FStaffNameSelections {
  /**
   * alternative is the one list field here: list() wraps a nullable String in a nullable list, so
   * both the list and each element may be null.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "userPreferred",
      type = GraphQLString.type
    ).build(), CompiledField.Builder(
      name = "first",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "middle",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "last",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "full",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "native",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "alternative",
      type = GraphQLString.type.list()
      ).build()
  )
}
