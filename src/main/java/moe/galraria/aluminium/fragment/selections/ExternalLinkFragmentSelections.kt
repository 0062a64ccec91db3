/*
 * Declares a flat selection for one external link, with no nested objects and no __typename, so
 * each entry maps directly onto a single scalar or enum value.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.ExternalLinkType
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString

object ExternalLinkFragmentSelections {
  /**
   * id and site carry notNull(). The other eight fields (url, siteId, type, language, color, icon,
   * notes and isDisabled) are declared nullable, so null is an expected value for each of them.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "site",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "siteId",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = ExternalLinkType.type
      ).build(), CompiledField.Builder(
      name = "language",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "icon",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "notes",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "isDisabled",
      type = GraphQLBoolean.type
      ).build()
  )
}
