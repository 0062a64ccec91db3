/*
 * Describes a basic view of a user as an Apollo CompiledField tree: identity, avatar, follow and
 * block flags, moderator roles and donator fields. The run block builds the avatar sub-selection
 * first and then attaches it to the avatar field in the top-level list.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.UserAvatar

object UserViewBasicFragmentSelections {
  val userViewBasicFields: List<CompiledField> = run {
    // Both avatar sizes are nullable strings, so either may be missing even when the avatar object
    // is present.
    val avatarSelections = listOf(
      CompiledField.Builder(
        name = "large",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "medium",
        type = GraphQLString.type
      )
      .build()
    )
    // Only id, name and __typename are notNull. isFollower, isFollowing and isBlocked are nullable
    // booleans, so a missing value is null rather than false.
    listOf(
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
        name = "avatar",
        type = UserAvatar.type
      )
      .selections(
        avatarSelections
      )
      .build(),
      CompiledField.Builder(
        name = "isFollower",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "isFollowing",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "isBlocked",
        type = GraphQLBoolean.type
      )
      .build(),
      CompiledField.Builder(
        name = "moderatorRoles",
        type = ModRole.type.list()
      )
      .build(),
      CompiledField.Builder(
        name = "donatorTier",
        type = GraphQLInt.type
      )
      .build(),
      CompiledField.Builder(
        name = "donatorBadge",
        type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build()
    )
  }
}
