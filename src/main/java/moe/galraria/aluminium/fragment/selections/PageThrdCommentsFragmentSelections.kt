/*
 * Builds the compiled selection for a page of thread comments, nesting avatar inside user inside
 * each comment. The comments hang under a root threadComments field. That root comes from the
 * helper imported as buildSelections, given an argument array, the unbuilt field builder and the
 * comment list. The sort argument is fixed to a one-element list, while threadId is bound through
 * createVariableArgument to a variable of the same name, which the operation must supply. Because
 * object properties initialize top to bottom, avatar, user and comments must stay above the lists
 * that read them.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Json
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.ThreadComment
import moe.galraria.aluminium.type.User
import moe.galraria.aluminium.type.UserAvatar
import app.graphql.util.ResourceHelpers.singletonFieldListWithArguments as buildSelections
import app.graphql.util.ResourceHelpers.createScalarField
import app.graphql.util.ResourceHelpers.withVariable as createVariableArgument

object PageThrdCommentsFragmentSelections {
    
    /**
     * Two avatar sizes, both nullable strings.
     */
    private val avatar: List<CompiledField> = listOf(
		CompiledField.Builder(name = "large", type = GraphQLString.type).build(),
		createScalarField("medium", GraphQLString.type)
    )
    
    /**
     * id and name are required. Moderator roles arrive as a list of ModRole values, and the
     * donator fields may be null.
     */
    private val user: List<CompiledField> = listOf(
		CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "avatar", type = UserAvatar.objectType).selections(avatar).build(),
		CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
		CompiledField.Builder(name = "moderatorRoles", type = ModRole.type.list()).build(),
		createScalarField("donatorTier", GraphQLInt.type),
		createScalarField("donatorBadge", GraphQLString.type),
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
    )
    
    /**
     * childComments is selected as a Json scalar with no sub-selection, so nested replies are not
     * split into typed fields here, unlike user.
     */
    private val comments: List<CompiledField> = listOf(
		CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
		createScalarField("comment", GraphQLString.type),
		CompiledField.Builder(name = "user", type = User.objectType).selections(user).build(),
		CompiledField.Builder(name = "likeCount", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "isLiked", type = GraphQLBoolean.type).build(),
		createScalarField("isLocked", GraphQLBoolean.type),
		CompiledField.Builder(name = "createdAt", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "childComments", type = Json.type).build()
    )
    
    // Root "threadComments" field with its arguments, wrapped into the selection list
    val selections = buildSelections(
		arrayOf(
			CompiledArgument.Builder(Page.threadCommentsSort).value(listOf("ID")).build(),
			createVariableArgument("threadId", CompiledArgument.Builder(Page.threadCommentsThreadId))
		),
		CompiledField.Builder(name = "threadComments", type = ThreadComment.type.list()),
		comments
    )
}
