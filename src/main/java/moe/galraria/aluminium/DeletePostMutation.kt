/*
 * Describes the mutation that deletes an activity by its id. The class calls it a post, but the
 * server field is DeleteActivity. Apollo writes id as the only variable and parses the reply into
 * Data.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.DeletePostMutation_ResponseAdapter
import moe.galraria.aluminium.adapter.DeletePostMutation_VariablesAdapter
import moe.galraria.aluminium.selections.DeletePostMutationSelections

data class DeletePostMutation(
    val id: Int
) : Mutation<DeletePostMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
            "c5448fc759016783f5b0b17a906cb4bb5733a74d2cf59469acc058a4167ebae8"

        /**
         * The escaped dollar keeps $id a GraphQL variable, and the selection asks only for
         * deleted.
         */
        val OPERATION_DOCUMENT: String =
            "mutation DeletePost(${'$'}id: Int!) { DeleteActivity(id: ${'$'}id) { deleted } }"

        val OPERATION_NAME: String = "DeletePost"
    }

    override fun adapter(): ObjectAdapter<Data> = DeletePostMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        DeletePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The schema's Mutation type is spelled out in full to keep it apart from the imported Apollo
     * interface of the same name.
     */
    override fun rootField(): CompiledField  {
      val type = moe.galraria.aluminium.type.Mutation.Companion.type
        return CompiledField.Builder(
        name = "data",
        type = type
      ).selections(DeletePostMutationSelections.__root).build()
    }

    data class Data(
        val deleteActivity: DeleteActivity?
    ) : Mutation.Data

    /**
     * deleted is nullable, so callers must handle null as well as true and false.
     */
    data class DeleteActivity(
        val deleted: Boolean?
    )
}
