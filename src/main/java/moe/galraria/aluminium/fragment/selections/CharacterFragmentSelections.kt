/*
 * Lists the fields selected for a character: scalars, a few small nested objects, and a name
 * object whose inner fields come from CharacterNameSelections. The top level holds only
 * CompiledField entries, because the one fragment sits inside the name field behind its own
 * __typename. CharacterFromMediaSelections embeds this list under a Character type condition.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.CharacterImage
import moe.galraria.aluminium.type.CharacterName
import moe.galraria.aluminium.type.FuzzyDate
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString

public object CharacterFragmentSelections {
  /**
   * Only id, isFavourite and isFavouriteBlocked are non-null. Every other field may be null,
   * including each part of dateOfBirth, so a date known only by month and day arrives with year
   * null. Reading CharacterNameSelections.selections here initializes that object first, since
   * Kotlin objects initialize on first access.
   */
  public val selections: List<CompiledField> = listOf(CompiledField.Builder(
      name = "id", type = GraphQLInt.type.notNull()
      ).build(), CompiledField.Builder(
      name = "name", type = CharacterName.type
      ).selections(listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "CharacterName", possibleTypes = listOf("CharacterName")
      ).selections(CharacterNameSelections.selections).build())).build(),
      CompiledField.Builder( name = "image", type = CharacterImage.type
      ).selections(listOf(CompiledField.Builder( name = "large",
      type = GraphQLString.type ).build())).build(),
      CompiledField.Builder( name = "description", type = GraphQLString.type
      ).build(), CompiledField.Builder( name = "gender", type = GraphQLString.type
      ).build(), CompiledField.Builder( name = "dateOfBirth", type = FuzzyDate.type
      ).selections(listOf(CompiledField.Builder( name = "year", type = GraphQLInt.type
      ).build(), CompiledField.Builder( name = "month", type = GraphQLInt.type ).build(),
      CompiledField.Builder( name = "day", type = GraphQLInt.type ).build())).build(),
      CompiledField.Builder( name = "age", type = GraphQLString.type ).build(),
      CompiledField.Builder( name = "bloodType", type = GraphQLString.type ).build(),
      CompiledField.Builder( name = "isFavourite",
      type = GraphQLBoolean.type.notNull() ).build(),
      CompiledField.Builder( name = "isFavouriteBlocked",
      type = GraphQLBoolean.type.notNull() ).build(),
      CompiledField.Builder( name = "favourites", type = GraphQLInt.type ).build())
}
