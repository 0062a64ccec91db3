/*
 * Describes the selections for the SaveActivityReply mutation result: a __typename field plus the
 * shared post-reply fragment. __root attaches three variable-bound arguments and selects through
 * __activityReply, which must be declared first because object properties initialize in order.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.PostReplyFragmentSelections
import moe.galraria.aluminium.type.ActivityReply
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation

public object SavePostReplyMutationSelections {
  private val __activityReply: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivityReply",
      possibleTypes = listOf("ActivityReply")
    ).selections(PostReplyFragmentSelections.selections).build()
  )

  /**
   * Arguments are matched to their Mutation definitions only within each withVariable call. The
   * keys postId and id each pair with a differently named definition, so keep each pair together
   * when editing.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveActivityReply",
      type = ActivityReply.type
    ).selections(
      __activityReply
    ).arguments(listOf(withVariable(
          key = "postId",
          builder = CompiledArgument.Builder(Mutation.activityToEditId))
          , withVariable(
          key = "id",
          builder = CompiledArgument.Builder(Mutation.activityEditId))
          , withVariable(
          key = "text",
          builder = CompiledArgument.Builder(Mutation.activityText)))
        ).build()
  )
}
