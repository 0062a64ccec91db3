/*
 * Selects the fields of a character edge as seen from a media item: the edge's own name and role,
 * the character node, and its voice actors. Node and voice actors each carry a __typename and a
 * single-type fragment that reuses another object's selection list. Changes to
 * CharacterFragmentSelections or StaffViewFragmentSelections therefore appear here too.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Staff

public object CharacterFromMediaSelections {
  /**
   * voiceActors is a nullable list of nullable Staff, so the list or any single item may be null.
   */
  public val selections: List<CompiledField> = listOf(CompiledField.Builder(
      name = "name", type = GraphQLString.type
      ).build(), CompiledField.Builder( name = "node", type = Character.type
      ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "Character", possibleTypes = listOf("Character")
      ).selections(CharacterFragmentSelections.selections).build())).build(),
      CompiledField.Builder( name = "role",
      type = CharacterRole.type ).build(), CompiledField.Builder( name = "voiceActors",
      type = Staff.type.list() ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "Staff", possibleTypes = listOf("Staff")
      ).selections(StaffViewFragmentSelections.staffViewFields).build())).build())
}
