/*
 * Describes, as Apollo compiled selections, the fields a forum subthread query asks for: the
 * parent thread and a list of thread comments for one comment. The public selections list is the
 * field tree Apollo walks when it writes a response into its normalized cache or reads one back.
 * The private lists are declared first because Kotlin runs an object's initializers top to bottom,
 * so a list referenced before its own initializer has run would still be null. The thread half
 * reuses the shared thread fragment, while the comment half spells out every comment and author
 * field inline.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.ThreadComment
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar
import app.graphql.util.ResourceHelpers

object GetForumSubthreadQuerySelections {
    /**
     * Asks for __typename next to a fragment whose only possible type is Thread, so the type name
     * in the response decides whether the shared thread fields apply.
     */
    private val __thread = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Thread",
            possibleTypes = listOf("Thread")
        ).selections(
            selections = ThreadFragmentSelections.threadFields
        ).build()
    )

    /**
     * Only the large and medium avatar strings are fetched, and both are nullable.
     */
    private val __avatar = listOf(
        ResourceHelpers.createScalarField("large", GraphQLString.type),
        ResourceHelpers.createScalarField("medium", GraphQLString.type)
    )

    /**
     * Author fields for each comment: id and name are marked non-null, while avatar,
     * moderatorRoles (a nullable list of ModRole values) and both donator fields may be absent.
     */
    private val __user = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "avatar",
            type = UserAvatar.objectType
        ).selections(
            selections = __avatar
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "moderatorRoles",
            type = CompiledListType(ModRole.type)
        ).build(),
        ResourceHelpers.createScalarField("donatorTier", GraphQLInt.type),
        ResourceHelpers.createScalarField("donatorBadge", GraphQLString.type),
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
        ).build()
    )

    /**
     * Fields read for each ThreadComment: id, likeCount and createdAt are non-null Ints, and
     * createdAt is an Int rather than a date type. childComments is typed as the Json scalar, so
     * nested replies come back as one untyped value with no selections beneath it and are not
     * broken into typed fields here.
     */
    private val __selections = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        ResourceHelpers.createScalarField("comment", GraphQLString.type),
        CompiledField.Builder(
            name = "user",
            type = User.objectType
        ).selections(
            selections = __user
        ).build(),
        CompiledField.Builder(
            name = "likeCount",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "isLiked",
            type = GraphQLBoolean.type
        ).build(),
        ResourceHelpers.createScalarField("isLocked", GraphQLBoolean.type),
        CompiledField.Builder(
            name = "createdAt",
            type = CompiledNotNullType(GraphQLInt.type)
        ).build(),
        CompiledField.Builder(
            name = "childComments",
            type = Json.type
        ).build()
    )

    /**
     * Two root fields are requested side by side: Thread, filled from the threadId variable, and a
     * ThreadComment list, filled from commentId and threadId. Both read threadId, so one variable
     * value drives both the thread header and the comment lookup.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "Thread",
            type = moe.galraria.aluminium.type.Thread.objectType
        ).arguments(
            ResourceHelpers.variableArgumentList(
                "threadId",
                CompiledArgument.Builder(Query.threadThreadIdArgument)
            )
        ).selections(
            selections = __thread
        ).build(),
        ResourceHelpers.createFieldWithArguments(
            arrayOf(
                ResourceHelpers.withVariable("commentId", CompiledArgument.Builder(Query.threadCommentCommentIdArgument)),
                ResourceHelpers.withVariable("threadId", CompiledArgument.Builder(Query.threadCommentThreadIdArgument))
            ),
            CompiledField.Builder(
                name = "ThreadComment",
                type = CompiledListType(ThreadComment.objectType)
            ),
            __selections
        )
    )
}
