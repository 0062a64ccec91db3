/*
 * Lists the leaf fields read from a character name, with no nested objects;
 * CharacterFragmentSelections embeds it under its CharacterName fragment.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import moe.galraria.aluminium.type.GraphQLString

public object CharacterNameSelections {
  /**
   * Every field is nullable. alternative and alternativeSpoiler are nullable lists of nullable
   * strings, while the rest are single strings.
   */
  public val selections: List<CompiledField> = listOf(CompiledField.Builder(name = "first",
      type = GraphQLString.type).build(), CompiledField.Builder(name = "middle",
      type = GraphQLString.type).build(), CompiledField.Builder(name = "last",
      type = GraphQLString.type).build(), CompiledField.Builder(name = "full",
      type = GraphQLString.type).build(), CompiledField.Builder(name = "native",
      type = GraphQLString.type).build(), CompiledField.Builder(name = "alternative",
      type = GraphQLString.type.list()).build(),
      CompiledField.Builder(name = "alternativeSpoiler",
      type = GraphQLString.type.list()).build(),
      CompiledField.Builder(name = "userPreferred", type = GraphQLString.type).build())
}
