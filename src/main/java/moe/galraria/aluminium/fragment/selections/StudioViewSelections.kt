/*
 * Lists the five scalar fields selected on a studio, with no nested selections; id, name,
 * isFavourite and isAnimationStudio are marked notNull, while favourites may be null.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString

object StudioViewSelections {
  /**
   * Built directly with listOf rather than a run block, because no field here needs a child list.
   */
  val studioViewFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isFavourite",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "favourites",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "isAnimationStudio",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )
}
