/*
 * Describes the compiled selections for a message activity post and reuses selection lists owned
 * by other fragment objects. Replies and the messenger are selected through inline fragments whose
 * type condition and possible types each name one concrete type. Each fragment is paired with
 * __typename so the returned type can be checked against that condition. Reading those other
 * objects' lists here initializes them first, so they must not in turn read this object's lists.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.ActivityReply
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.User
import app.graphql.util.ResourceHelpers.createScalarField

object MessagePostFragmentSelections {
    
    /**
     * Fields and fragments are mixed here, hence CompiledSelection rather than CompiledField. The
     * fragment applies only when __typename is ActivityReply.
     */
    private val replies: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(typeCondition = "ActivityReply", possibleTypes = listOf("ActivityReply")).selections(PostReplyFragmentSelections.selections).build()
    )
    
    /**
     * id sits outside the User fragment, so it is selected whether or not the fragment's condition
     * matches.
     */
    private val messenger: List<CompiledSelection> = listOf(
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
		CompiledFragment.Builder(typeCondition = "User", possibleTypes = listOf("User")).selections(UserViewBasicFragmentSelections.userViewBasicFields).build(),
		CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build()
    )
    
    /**
     * createdAt and the like and reply counts are non-null Ints. The lock, subscription and
     * privacy flags, the message text and recipientId may be null.
     */
    val selections: List<CompiledField> = listOf(
		CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "type", type = ActivityType.type).build(),
		CompiledField.Builder(name = "createdAt", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "isLiked", type = GraphQLBoolean.type).build(),
		createScalarField("isLocked", GraphQLBoolean.type),
		createScalarField("isSubscribed", GraphQLBoolean.type),
		CompiledField.Builder(name = "likeCount", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "replyCount", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "replies", type = ActivityReply.type.list()).selections(replies).build(),
		CompiledField.Builder(name = "messenger", type = User.objectType).selections(messenger).build(),
		createScalarField("isPrivate", GraphQLBoolean.type),
		createScalarField("message", GraphQLString.type),
		createScalarField("recipientId", GraphQLInt.type)
    )
}
