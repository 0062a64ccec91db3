/*
 * Describes the GraphQL mutation that deletes one media list entry by its id. The entryId property
 * is written as the Int! variable, the document passes it to the server's DeleteMediaListEntry id
 * argument, and Apollo parses the reply into Data through the response adapter.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.DeleteEntryMutation_ResponseAdapter
import moe.galraria.aluminium.adapter.DeleteEntryMutation_VariablesAdapter
import moe.galraria.aluminium.selections.DeleteEntryMutationSelections

data class DeleteEntryMutation(
    val entryId: Int
) : Mutation<DeleteEntryMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
            "19e6703a962c3993cc36f15a131c0769d59d2345784a5f43cbb6ac132528e812"

        val OPERATION_DOCUMENT: String =
            "mutation DeleteEntry(${'$'}entryId: Int!) { DeleteMediaListEntry(id: ${'$'}entryId) { deleted } }"

        val OPERATION_NAME: String = "DeleteEntry"
    }

    /**
     * Reads the deleteMediaListEntry field into Data, with false passed as the obj buffering flag.
     */
    override fun adapter(): ObjectAdapter<Data> = DeleteEntryMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        DeleteEntryMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root field named data over the schema's Mutation type, carrying this operation's
     * generated selections.
     */
    override fun rootField(): CompiledField  {
      val type = moe.galraria.aluminium.type.Mutation.Companion.type
        return CompiledField.Builder(
        name = "data",
        type = type
      ).selections(DeleteEntryMutationSelections.__root).build()
    }

    /**
     * A null deleteMediaListEntry or a null deleted flag is kept as null rather than rejected.
     */
    data class Data(
        val deleteMediaListEntry: DeleteMediaListEntry?
    ) : Mutation.Data

    data class DeleteMediaListEntry(
        val deleted: Boolean?
    )
}
