/*
 * Describes the GraphQL mutation that deletes a custom list of one media type, and gives Apollo
 * its text, hash id, variable writer, response adapter and root field. Apollo writes the two
 * constructor values as variables, sends the operation, and parses the reply into Data, whose
 * deleted flag reports the outcome.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.DeleteCustomListMutation_ResponseAdapter
import moe.galraria.aluminium.adapter.DeleteCustomListMutation_VariablesAdapter
import moe.galraria.aluminium.selections.DeleteCustomListMutationSelections
import moe.galraria.aluminium.type.MediaType

data class DeleteCustomListMutation(
    val listName: String,
    val type: MediaType
) : Mutation<DeleteCustomListMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
            "f892413718f1fca9c5632e7bb390785a2c7fc9ab1c030a80d2f9c2ce3489d069"

        /**
         * ${'$'} puts a literal dollar sign in the text, so $listName and $type reach the server
         * as GraphQL variables rather than becoming Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String =
            "mutation DeleteCustomList(${'$'}listName: String!, ${'$'}type: MediaType!) { DeleteCustomList(customList: ${'$'}listName, type: ${'$'}type) { deleted } }"

        val OPERATION_NAME: String = "DeleteCustomList"
    }

    override fun adapter(): ObjectAdapter<Data> = DeleteCustomListMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        DeleteCustomListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField  {
      // The name is fully qualified because the imported Mutation is Apollo's interface, not the
      // schema's root Mutation type.
      val type = moe.galraria.aluminium.type.Mutation.Companion.type
        return CompiledField.Builder(
        name = "data",
        type = type
      ).selections(DeleteCustomListMutationSelections.__root).build()
    }

    /**
     * Both the wrapper object and its deleted flag are nullable, so a missing value parses as null
     * instead of failing.
     */
    data class Data(
        val deleteCustomList: DeleteCustomList?
    ) : Mutation.Data

    data class DeleteCustomList(
        val deleted: Boolean?
    )
}
