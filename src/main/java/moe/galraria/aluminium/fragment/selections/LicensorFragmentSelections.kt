/*
 * Selects a licensor as a flat record in which id and site are non-null and color and icon are
 * nullable strings.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString

object LicensorFragmentSelections {
  /**
   * No __typename or nested selections are requested, so each of the four entries maps directly to
   * one scalar.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "site",
      type = GraphQLString.type.notNull()
      ).build(), CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "icon",
        type = GraphQLString.type
      ).build()
  )
}
