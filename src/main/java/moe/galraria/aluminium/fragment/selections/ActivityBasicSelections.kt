/*
 * Describes, as an Apollo selection tree, which fields to read from an activity whose concrete
 * type varies. The non-null __typename is always selected and decides which of the three
 * type-conditioned branches applies, each branch naming exactly one concrete type.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.GraphQLString

public object ActivityBasicSelections {
  /**
   * Every branch repeats the type field. An object whose __typename is none of the three listed
   * types gets only __typename, while a MessageActivity yields __typename, type and message.
   */
  public val selections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
  ).build(), CompiledFragment.Builder(
      typeCondition = "ListActivity", possibleTypes = listOf("ListActivity")
      ).selections(listOf(CompiledField.Builder("type", ActivityType.type).build(),
      CompiledField.Builder("status", GraphQLString.type).build(),
      CompiledField.Builder("progress", GraphQLString.type).build())).build(),
      CompiledFragment.Builder(typeCondition = "MessageActivity", possibleTypes =
      listOf("MessageActivity")).selections(listOf(CompiledField.Builder("type",
      ActivityType.type).build(), CompiledField.Builder("message", GraphQLString.type).build(),
      )).build(), CompiledFragment.Builder(typeCondition = "TextActivity", possibleTypes =
      listOf("TextActivity")).selections(listOf(CompiledField.Builder("type",
      ActivityType.type).build(), CompiledField.Builder("text", GraphQLString.type).build(),
      )).build())
}
