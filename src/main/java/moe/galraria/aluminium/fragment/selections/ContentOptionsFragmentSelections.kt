/*
 * Selects a user's id and __typename along with three content display options: adult content,
 * title language and staff name language.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.UserOptions
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage

public object ContentOptionsFragmentSelections {
  /**
   * No fragments are used, so the list is typed as plain CompiledField. Only id and __typename are
   * non-null; options, or any of its three fields, may come back null.
   */
  public val selections: List<CompiledField> = listOf(CompiledField.Builder(
      name = "options", type = UserOptions.type
      ).selections(listOf(CompiledField.Builder(
      name = "displayAdultContent", type = GraphQLBoolean.type
      ).build(), CompiledField.Builder( name = "titleLanguage",
      type = UserTitleLanguage.type ).build(), CompiledField.Builder(
      name = "staffNameLanguage", type = UserStaffNameLanguage.type
      ).build())).build(), CompiledField.Builder(
      name = "id", type = GraphQLInt.type.notNull()
      ).build(), CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build())
}
