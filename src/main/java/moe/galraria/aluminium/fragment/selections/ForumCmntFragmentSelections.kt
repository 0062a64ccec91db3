/*
 * Describes the fields read for one forum comment, together with a summary of its author. The
 * avatar list is nested into the user list, and the user list into root, so each private list must
 * stay declared above its user, since object properties initialize in order. Child comments arrive
 * as a single Json value rather than a nested selection, so their inner shape is not described
 * here.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

object ForumCmntFragmentSelections {
  /**
   * Two avatar sizes are read, both nullable.
   */
  private val __avatar = listOf<CompiledField>(
    CompiledField.Builder(
      name = "large",
      type = GraphQLString.type
    ).build(), CompiledField.Builder(
      name = "medium",
      type = GraphQLString.type
      ).build()
  )


  /**
   * __typename is selected on the user so the concrete type of the returned object is known.
   * moderatorRoles is a nullable list of nullable ModRole enum values.
   */
  private val __user = listOf<CompiledField>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "avatar",
      type = UserAvatar.type
      ).selections(__avatar).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "moderatorRoles",
        type = ModRole.type.list()
      ).build(),
      CompiledField.Builder(
        name = "donatorTier",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "donatorBadge",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Three fields are non-null: id, likeCount and createdAt. createdAt is typed as an Int rather
   * than a date type, and a missing user object is allowed because User is nullable.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "comment",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "user",
        type = User.type
      ).selections(__user).build(),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isLiked",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "isLocked",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type.notNull()
      ).build(), CompiledField.Builder(
      name = "childComments",
      type = Json.type
      ).build()
  )
}
