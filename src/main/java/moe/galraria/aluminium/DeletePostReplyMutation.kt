/*
 * Describes the mutation that deletes a reply on an activity by the reply's id, sending it to the
 * server's DeleteActivityReply field. Apollo gets the text, hash id and name from the companion,
 * writes id through the variables adapter, and parses deleted back into Data.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.DeletePostReplyMutation_ResponseAdapter
import moe.galraria.aluminium.adapter.DeletePostReplyMutation_VariablesAdapter
import moe.galraria.aluminium.selections.DeletePostReplyMutationSelections

data class DeletePostReplyMutation(
    val id: Int
) : Mutation<DeletePostReplyMutation.Data> {

    /**
     * id(), document() and name() return these values unchanged, so every instance shares them.
     */
    companion object {
        const val OPERATION_ID: String =
            "0135d5c8ae3a181bdeaf123c656ca932d24146210d4d059bcabad8616146ca81"

        val OPERATION_DOCUMENT: String =
            "mutation DeletePostReply(${'$'}id: Int!) { DeleteActivityReply(id: ${'$'}id) { deleted } }"

        val OPERATION_NAME: String = "DeletePostReply"
    }

    /**
     * Reads the deleteActivityReply object from the response into Data, with false passed as the
     * obj buffering flag.
     */
    override fun adapter(): ObjectAdapter<Data> = DeletePostReplyMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        DeletePostReplyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Names the root field data and attaches this operation's generated selections to the schema's
     * Mutation type.
     */
    override fun rootField(): CompiledField  {
      val type = moe.galraria.aluminium.type.Mutation.Companion.type
        return CompiledField.Builder(
        name = "data",
        type = type
      ).selections(DeletePostReplyMutationSelections.__root).build()
    }

    data class Data(
        val deleteActivityReply: DeleteActivityReply?
    ) : Mutation.Data

    /**
     * The outcome flag is nullable, so a reply without it still parses.
     */
    data class DeleteActivityReply(
        val deleted: Boolean?
    )
}
