/*
 * Defines a GraphQL query that fetches the users who liked one activity, identified by an integer
 * id, and models the result. Apollo writes the id through serializeVariables, identifies the
 * operation by id() or by its document text, and decodes the response JSON into Data through the
 * adapter from adapter(). Data holds an Activity with one nullable branch per inline fragment in
 * the document, and each branch holds its own list of likes. Query instances compare and hash by
 * id alone.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.selections.GetPostLikesQuerySelections
import moe.galraria.aluminium.adapter.`GetPostLikesQuery_ResponseAdapter$Data`

class GetPostLikesQuery(val id: Int) : Query<GetPostLikesQuery.Data> {

    /**
     * Builds the compiled root field named "data" on the schema Query type and attaches the
     * generated selection set, so the response is read against the fields the document asks for.
     */
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.Companion.type)
        builder.selections(GetPostLikesQuerySelections.__root)
        return builder.build()
    }

    /**
     * Decodes the response JSON into Data through the generated response adapter.
     */
    override fun adapter(): ObjectAdapter<Data> =
        `GetPostLikesQuery_ResponseAdapter$Data`.obj(false)

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The name must be "id" to match the $id variable declared in OPERATION_DOCUMENT; for id =
        // 42 the variables object gets "id": 42.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun id(): String {
        // Fixed identifier for this operation, used where the runtime names operations by id
        // instead of sending the document text.
        return "e0dc053010f4ea440204c221f0e5b1f65f2cf9402b2ecbea5564dcfa388812b0"
    }

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Equality depends only on id, which keeps it consistent with hashCode, so two queries for the
     * same activity are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPostLikesQuery) return false
        val o = other as GetPostLikesQuery?
        return this.id == o!!.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "GetPostLikesQuery(id=$id)"
    }


    class Data(
        val activity: Activity?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            val o = other as Data?
            return this.activity == o!!.activity
        }

        override fun hashCode(): Int {
            return activity?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(" + "Activity=" + this.activity + ")"
        }
    }

    /**
     * __typename gives the concrete activity type; each On* field pairs with one inline fragment
     * in the document (TextActivity, MessageActivity, ListActivity).
     */
    data class Activity(
        val __typename: String,
        val onTextActivity: OnTextActivity?,
        val onMessageActivity: OnMessageActivity?,
        val onListActivity: OnListActivity?
    )

    data class OnTextActivity(
        val likes: List<Like?>?
    )

    data class OnMessageActivity(
        val likes: List<Like1?>?
    )

    data class OnListActivity(
        val likes: List<Like2?>?
    )

    /**
     * Like, Like1 and Like2 have the same shape but are separate types, one per inline fragment
     * branch; userViewBasicFragment carries the User fields listed in the fragment.
     */
    data class Like(
        val __typename: String,
        val id: Int,
        val userViewBasicFragment: UserViewBasicFragment
    )

    data class Like1(
        val __typename: String,
        val id: Int,
        val userViewBasicFragment: UserViewBasicFragment
    )

    data class Like2(
        val __typename: String,
        val id: Int,
        val userViewBasicFragment: UserViewBasicFragment
    )

    companion object {
        /**
         * The UserViewBasicFragment definition appended after the query must list the fields read
         * into UserViewBasicFragment; $id is escaped so that Kotlin keeps it as a GraphQL variable
         * rather than a string template.
         */
        const val OPERATION_DOCUMENT: String = "query GetPostLikes(\$id: Int!) { Activity(id: \$id) { __typename ... on TextActivity { likes { __typename ...UserViewBasicFragment id } } ... on MessageActivity { likes { __typename ...UserViewBasicFragment id } } ... on ListActivity { likes { __typename ...UserViewBasicFragment id } } } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"

        val OPERATION_NAME: String = "GetPostLikes"
    }
}
