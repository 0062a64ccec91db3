/*
 * Describes the response shape for a thread comment's likes: ThreadComment by id, each liking
 * user's fields listed out directly with no fragments, and childComments. Apollo walks this tree
 * to store and read the query's data in its cache. Child lists come before their users because
 * properties initialize in order.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.ThreadComment
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

object GetThreadCommntLikesQuerySelections {
  /**
   * Two avatar sizes, both nullable strings.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "large", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "medium", type = GraphQLString.type).build()
  )

  /**
   * Each user's fields are listed here rather than through a fragment. This list alone decides
   * what a like returns, including the follow, block and donator fields.
   */
  private val __likes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "avatar", type = UserAvatar.objectType).selections(__avatar).build(),
    CompiledField.Builder(name = "isFollower", type = GraphQLBoolean.type).build(),
    CompiledField.Builder(name = "isFollowing", type = GraphQLBoolean.type).build(),
    CompiledField.Builder(name = "isBlocked", type = GraphQLBoolean.type).build(),
    CompiledField.Builder(name = "moderatorRoles", type = ModRole.type.list()).build(),
    CompiledField.Builder(name = "donatorTier", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "donatorBadge", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )

  /**
   * childComments is a Json scalar, so it takes no subselection and arrives as one untyped value.
   */
  private val __threadComment: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "likes", type = User.objectType.list()).selections(__likes).build(),
    CompiledField.Builder(name = "childComments", type = Json.type).build()
  )

  /**
   * ThreadComment is typed as a list and takes the variable id.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ThreadComment", type = ThreadComment.objectType.list())
      .arguments(listOf(CompiledArgument.Builder(Query.commentId).value(CompiledVariable("id")).build()))
      .selections(__threadComment).build()
  )
}
