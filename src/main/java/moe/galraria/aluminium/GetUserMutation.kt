/*
 * Describes the GraphQL mutation GetUser, which takes no variables, calls UpdateUser and reads
 * back the user's id, name, large avatar, banner image and __typename. Apollo gets the request
 * text from document() and name(), the field tree from rootField(), and turns the response into
 * Data through adapter(). Data wraps one nullable UpdateUser, which in turn holds an optional
 * Avatar.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetUserMutation_ResponseAdapter_Data
import moe.galraria.aluminium.selections.GetUserMutationSelections

class GetUserMutation : Mutation<GetUserMutation.Data> {

    /**
     * With no variables, any two GetUserMutation instances describe the same request, so equality
     * depends only on the runtime class.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashes the class so that hashCode stays consistent with the class-only equals.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Builds the root selection tree from GetUserMutationSelections on the schema's Mutation type;
     * the response reader uses it to match fields.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = moe.galraria.aluminium.type.Mutation.mutationType
        )
            .selections(selections = GetUserMutationSelections.selections)
            .build()
    }


    override fun adapter(): ObjectAdapter<Data> = GetUserMutation_ResponseAdapter_Data.obj()



    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This operation has no variables
    }


    /**
     * Fixed identifier for this exact operation text, which Apollo can send as the operation id.
     */
    override fun id(): String = "59bd219d45fb85c4686fa4a8122ceb5a2314e4c03710d766e1fb0736b449016e"


    override fun document(): String = "mutation GetUser { UpdateUser { id name avatar { large } bannerImage __typename } }"


    override fun name(): String = "GetUser"


    data class Data(
        val updateUser: UpdateUser?
    ) : Mutation.Data

    /**
     * typename receives the __typename the document requests; bannerImage and avatar may come back
     * null.
     */
    data class UpdateUser(
        val id: kotlin.Int,
        val name: kotlin.String,
        val avatar: Avatar?,
        val bannerImage: kotlin.String?,
        val typename: kotlin.String
        )

    data class Avatar(
        val large: kotlin.String?
        )

    companion object
}
