/*
 * Declares, as Apollo compiled selections, the field tree requested for one activity entry in a
 * post list. It holds scalar counters and flags at the top, then nested selections for replies,
 * the posting user and the related media. The reply and user subtrees are not spelled out here.
 * They are spliced in from PostReplyFragmentSelections and UserViewBasicFragmentSelections through
 * inline fragments, so a change to those lists changes this tree too. The list is built once, in
 * the object's init block, the first time the object is accessed.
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
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.User

object PostListFragmentSelections {
  /**
   * Read-only after init. Entries wrapped in notNull() are declared non-null and everything else
   * is nullable. For example, replies is a nullable list whose ActivityReply elements are
   * themselves nullable, while likeCount and replyCount are non-null Int.
   */
  val selections: List<CompiledField>

  init {
    // Each object subtree selects __typename next to its inline fragment so the runtime can match
    // the concrete type against possibleTypes. User also selects id directly beside its fragment.
    // Media selects id, the coverImage sizes and title.userPreferred without any fragment. The
    // referenced selection objects are read here during initialization, so they must not read this
    // object back while it is still being built.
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
      ResourceHelpers.createScalarField("isLiked", GraphQLBoolean.type),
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
      ResourceHelpers.createScalarField("status", GraphQLString.type),
      ResourceHelpers.createScalarField("progress", GraphQLString.type),
      CompiledField.Builder(
        name = "media",
        type = Media.type
      ).selections(listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "coverImage",
          type = MediaCoverImage.type
        ).selections(listOf(
          ResourceHelpers.createScalarField("medium", GraphQLString.type),
          ResourceHelpers.createScalarField("large", GraphQLString.type),
          ResourceHelpers.createScalarField("extraLarge", GraphQLString.type)
        )).build(),
        CompiledField.Builder(
          name = "title",
          type = MediaTitle.mediaTitleType
        ).apply {
          // apply calls the builder's selections function for its effect on the builder and
          // discards the returned value, so the result matches the chained .selections(...) form
          // used elsewhere in this list.
          selections(listOf(
            CompiledField.Builder(
              name = "userPreferred",
              type = GraphQLString.type
            ).build()
          ))
        }.build(),
        CompiledField.Builder(
          name = "isAdult",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "type",
          type = MediaType.type
        ).build(),
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build()
      )).build()
    )
  }
}
