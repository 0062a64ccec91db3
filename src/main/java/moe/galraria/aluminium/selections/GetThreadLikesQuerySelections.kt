/*
 * Describes the response shape for the users who liked a thread: Thread by the variable id, then
 * its likes list. Apollo walks this tree to store and read the query's data in its cache. Each
 * child list comes before its user because properties initialize in order.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.UserViewBasicFragmentSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Thread
import moe.galraria.aluminium.type.User

object GetThreadLikesQuerySelections {
  /**
   * Each like is a User with the basic user fragment's fields, plus id selected directly.
   */
  private val __likes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "User", possibleTypes = listOf("User"))
      .selections(UserViewBasicFragmentSelections.userViewBasicFields).build(),
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build()
  )

  private val __thread: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "likes", type = User.objectType.list()).selections(__likes).build()
  )

  /**
   * The only public list and the root of the tree.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Thread", type = Thread.objectType)
      .arguments(listOf(CompiledArgument.Builder(Query.threadId).value(CompiledVariable("id")).build()))
      .selections(__thread).build()
  )
}
