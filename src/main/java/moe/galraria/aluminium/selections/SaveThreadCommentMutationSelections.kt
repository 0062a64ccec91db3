/*
 * Describes the full response shape of the SaveThreadComment mutation inline, with no fragment
 * spread, so every returned comment field is listed here. The root field takes four variable-bound
 * arguments and selects the comment's id, text, author, like and lock state, creation time and
 * child comments. The author is a nested User selection that holds its own nested avatar
 * selection. Unlike the other save mutations shown, the top-level comment object selects no
 * __typename.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers.withVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.ThreadComment
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar

/**
 * Holds one public selection list and no private helpers, so every nested selection is built in
 * place inside __root. The user selection lists __typename last; position within a selection list
 * does not change which fields the server returns.
 */
public object SaveThreadCommentMutationSelections {
  /**
   * Of the comment's scalar fields, only id, likeCount and createdAt are notNull, so comment,
   * isLiked and isLocked may be null. The author is a nullable User with non-null id and name.
   * avatar is a nullable object whose large and medium are each nullable strings. moderatorRoles
   * has no notNull on either the list or its items, so both the list and each ModRole may be null.
   * childComments is the Json scalar, so nested replies arrive as untyped JSON of any depth rather
   * than through a typed selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveThreadComment",
      type = ThreadComment.objectType
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "comment",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "user",
          type = User.objectType
        ).selections(
          listOf(
            CompiledField.Builder(
              name = "id",
              type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
              name = "avatar",
              type = UserAvatar.objectType
            ).selections(
              listOf(
                CompiledField.Builder(
                  name = "large",
                  type = GraphQLString.type
                ).build(),
                CompiledField.Builder(
                  name = "medium",
                  type = GraphQLString.type
                ).build()
              )
            ).build(),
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
            ).build(),
            CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
            ).build()
          )
        ).build(),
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
        ).build(),
        CompiledField.Builder(
          name = "childComments",
          type = Json.type
        ).build()
      )
    ).arguments(listOf(withVariable(
          key = "comment",
          builder = CompiledArgument.Builder(Mutation.commentText))
          , withVariable(
          key = "id",
          builder = CompiledArgument.Builder(Mutation.threadCommentId))
          , withVariable(
          key = "parentCommentId",
          builder = CompiledArgument.Builder(Mutation.parentCommentId))
          , withVariable(
          key = "threadId",
          builder = CompiledArgument.Builder(Mutation.commentThreadId)))
        ).build()
  )
}
