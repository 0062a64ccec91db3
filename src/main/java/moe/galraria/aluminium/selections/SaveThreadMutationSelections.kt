/*
 * Describes the selections read back for the SaveThread mutation: __typename and the shared thread
 * fragment, under a root SaveThread field with five variable-bound arguments. Unlike the other
 * selections here, the fragment's fields come from ThreadFragmentSelections.threadFields rather
 * than a member named selections.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.Thread

public object SaveThreadMutationSelections {
  /**
   * Declared ahead of __root because object properties initialize in textual order. The Thread
   * condition equals the field type, so the spread always applies to a returned thread.
   */
  private val __thread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Thread",
      possibleTypes = listOf("Thread")
    ).selections(ThreadFragmentSelections.threadFields).build()
  )

  /**
   * Thread.objectType is not wrapped in notNull, so a null thread is an allowed result, in which
   * case no fragment fields are read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveThread",
      type = Thread.objectType
    ).selections(
      __thread
    ).arguments(listOf(withVariable(
          key = "body",
          builder = CompiledArgument.Builder(Mutation.body))
          , withVariable(
          key = "categories",
          builder = CompiledArgument.Builder(Mutation.categories))
          , withVariable(
          key = "id",
          builder = CompiledArgument.Builder(Mutation.threadDraftId))
          , withVariable(
          key = "mediaCategories",
          builder = CompiledArgument.Builder(Mutation.mediaCategories))
          , withVariable(
          key = "title",
          builder = CompiledArgument.Builder(Mutation.title)))
        ).build()
  )
}
