/*
 * Defines a GraphQL query that fetches the users who liked one activity reply, identified by an
 * integer id, and models the result. The reply has a single type, so Data holds one ActivityReply
 * with one list of Like entries, and each entry carries the user fields of UserViewBasicFragment.
 * serializeVariables writes the id, adapter() decodes the response into Data, and rootField
 * exposes the compiled selection tree. Instances compare and hash by id alone.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetPostReplyLikesQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.selections.GetPostReplyLikesQuerySelections

class GetPostReplyLikesQuery(val id: Int) : Query<GetPostReplyLikesQuery.Data> {

    /**
     * Returns the fixed identifier kept in OPERATION_ID, not the document text.
     */
    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun adapter(): ObjectAdapter<Data> =
        GetPostReplyLikesQuery_ResponseAdapter.Data.obj(false)

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes the single $id variable; for id = 7 the variables object becomes "id": 7.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPostReplyLikesQuery) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "GetPostReplyLikesQuery(id=$id)"
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.Companion.type)
        builder.selections(GetPostReplyLikesQuerySelections.__root)
        return builder.build()
    }

    /**
     * Because Data is a data class, equals and hashCode come from activityReply; only toString is
     * overridden.
     */
    data class Data(val activityReply: ActivityReply?): Query.Data {

        override fun toString(): String {
            return "Data(ActivityReply=$activityReply)"
        }
    }

    /**
     * Both the list and each of its entries may be null, so callers must check at both levels.
     */
    data class ActivityReply(val likes: List<Like?>?)

    data class Like(
        val __typename: String,
        val id: Int,
        val userViewBasicFragment: UserViewBasicFragment
    )

    companion object {
        const val OPERATION_ID: String = "57169b28c6ef704bf855891d4e665190c434692050a9b76798034dc9981080d2"

        /**
         * $id is escaped so that Kotlin keeps it as a GraphQL variable instead of treating it as a
         * string template.
         */
        const val OPERATION_DOCUMENT: String = "query GetPostReplyLikes(\$id: Int!) { ActivityReply(id: \$id) { likes { __typename ...UserViewBasicFragment id } } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"

        const val OPERATION_NAME: String = "GetPostReplyLikes"
    }
}
