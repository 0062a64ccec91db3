/*
 * Selects a date as three separate nullable Ints, so a partial date, such as a year with no month
 * or day, can be expressed.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import moe.galraria.aluminium.type.GraphQLInt

object F_FuzzyDateSelections {
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type
    ).build(), CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "day",
        type = GraphQLInt.type
      ).build()
  )
}
