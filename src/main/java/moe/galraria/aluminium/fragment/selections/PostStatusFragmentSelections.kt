/*
 * Defines the compiled selections for a text status activity. It uses the same shape as the
 * post-list entry for counters, flags, replies and author, but ends with the status text instead
 * of the media, progress and status fields. Replies come from PostReplyFragmentSelections and the
 * author from UserViewBasicFragmentSelections. Each sits under an inline fragment whose
 * typeCondition and single possibleTypes entry name the same type.
 */
package moe.galraria.aluminium.fragment.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.ActivityReply
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User

object PostStatusFragmentSelections {
  /**
   * Assigned once in init. As with any Kotlin object, the initializer runs on first access, and
   * that in turn initializes the two referenced selection objects.
   */
  val selections: List<CompiledField>

  init {
    // notNull() marks only id, createdAt, likeCount and replyCount as non-null. Type, the Boolean
    // flags, text, user and replies may come back null, and replies, built with list(), may also
    // hold null elements.
    selections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      CompiledField.Builder(
        name = "createdAt",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isLiked",
        type = GraphQLBoolean.type
      ).build(),
      ResourceHelpers.createScalarField("isLocked", GraphQLBoolean.type),
      ResourceHelpers.createScalarField("isSubscribed", GraphQLBoolean.type),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "replyCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "replies",
        type = ActivityReply.type.list()
      ).selections(listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ActivityReply",
          possibleTypes = listOf("ActivityReply")
        ).selections(PostReplyFragmentSelections.selections).build()
      )).build(),
      CompiledField.Builder(
        name = "user",
        type = User.objectType
      ).selections(listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
        ).selections(UserViewBasicFragmentSelections.userViewBasicFields).build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build()
      )).build(),
      ResourceHelpers.createScalarField("isPinned", GraphQLBoolean.type),
      ResourceHelpers.createScalarField("text", GraphQLString.type)
    )
  }
}
