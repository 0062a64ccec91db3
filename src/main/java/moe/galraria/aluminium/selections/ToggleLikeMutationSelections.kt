/*
 * Builds the selection tree for the ToggleLikeV2 mutation, whose result is a union of likeable
 * types. The root field takes id and type variables and selects __typename plus one inline
 * fragment per member type: ThreadComment, Thread, ActivityReply, ListActivity, TextActivity and
 * MessageActivity. Each fragment requests isLiked and a non-null likeCount, and the runtime uses
 * the returned __typename to choose which fragment's fields to read.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.util.ResourceHelpers.createScalarField
import app.graphql.util.ResourceHelpers.withVariable
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.LikeableUnion
import moe.galraria.aluminium.type.Mutation

public object ToggleLikeMutationSelections {
  public val selections: List<CompiledSelection> = run {
    // ThreadComment declares isLiked directly as a Boolean without notNull, while the other five
    // fragments pass the same name and type to createScalarField.
    val ThreadComment: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "ThreadComment",
      possibleTypes = listOf("ThreadComment")
    ).selections(listOf(
      CompiledField.Builder(
        name = "isLiked",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build()

    val Thread: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "Thread",
      possibleTypes = listOf("Thread")
    ).selections(listOf(
      createScalarField("isLiked", GraphQLBoolean.type),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build()

    // ActivityReply is the only fragment that also selects activityId, a nullable Int.
    val ActivityReply: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "ActivityReply",
      possibleTypes = listOf("ActivityReply")
    ).selections(listOf(
      createScalarField("activityId", GraphQLInt.type),
      createScalarField("isLiked", GraphQLBoolean.type),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build()

    // The three activity fragments share one shape: the nullable ActivityType field named type,
    // then isLiked and likeCount.
    val ListActivity: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "ListActivity",
      possibleTypes = listOf("ListActivity")
    ).selections(listOf(
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      createScalarField("isLiked", GraphQLBoolean.type),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build()

    val TextActivity: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "TextActivity",
      possibleTypes = listOf("TextActivity")
    ).selections(listOf(
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      createScalarField("isLiked", GraphQLBoolean.type),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build()

    val MessageActivity: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "MessageActivity",
      possibleTypes = listOf("MessageActivity")
    ).selections(listOf(
      CompiledField.Builder(
        name = "type",
        type = ActivityType.type
      ).build(),
      createScalarField("isLiked", GraphQLBoolean.type),
      CompiledField.Builder(
        name = "likeCount",
        type = GraphQLInt.type.notNull()
      ).build()
    )).build()

    // LikeableUnion.type is a union, so the root __typename below decides which fragment applies.
    // A result with __typename ThreadComment reads only isLiked and likeCount, while one with
    // ListActivity also reads type.
    val root = LikeableUnion.type
    // The id variable is bound through Mutation.favouriteId and type through
    // Mutation.typeArgument, so the argument definitions come from those members, not from the
    // variable names.
    listOf(CompiledField.Builder(
      name = "ToggleLikeV2",
      type = root
    ).arguments(listOf(
      withVariable("id", CompiledArgument.Builder(Mutation.favouriteId)),
      withVariable("type", CompiledArgument.Builder(Mutation.typeArgument))
    )).selections(listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      ThreadComment,
      Thread,
      ActivityReply,
      ListActivity,
      TextActivity,
      MessageActivity
    )).build())
  }
}
