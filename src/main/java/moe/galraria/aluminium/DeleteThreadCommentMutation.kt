/*
 * Describes a GraphQL mutation that deletes one thread comment by integer id, for use with the
 * Apollo client. The client takes the operation name, text and identifier from the companion
 * object, writes the id through serializeVariables, and reads the reply through adapter into Data,
 * whose nullable DeleteThreadComment holds the nullable deleted flag. Two instances are equal
 * exactly when their ids match.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.DeleteThreadCommentMutation_ResponseAdapter
import moe.galraria.aluminium.selections.DeleteThreadCommentMutationSelections

class DeleteThreadCommentMutation(
    val id : Int
) : Mutation<DeleteThreadCommentMutation.Data> {
    data class DeleteThreadComment(
        val deleted : Boolean?
    )
    
    data class Data(
        val deleteThreadComment : DeleteThreadCommentMutation.DeleteThreadComment?
    ) : Mutation.Data
    
    companion object {
        const val OPERATION_ID: String = "4a21df2068285c134d01c35d10d1797bf128a7851821016324948a48fa421edd"
        const val OPERATION_DOCUMENT: String =
            "mutation DeleteThreadComment(${'$'}id: Int!) { DeleteThreadComment(id: ${'$'}id) { deleted } }"
        const val OPERATION_NAME: String = "DeleteThreadComment"
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteThreadCommentMutation) return false
        if (id != other.id) return false
        return true
    }
    
    override fun hashCode() : Int = id.hashCode()
    
    override fun name() : String = OPERATION_NAME
    
    override fun document() : String = OPERATION_DOCUMENT
    
    override fun id() : String = OPERATION_ID
    
    /**
     * Writes only the id; withDefaultValues goes unused because the single variable is a required
     * Int with no default.
     */
    override fun serializeVariables(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }
    
    override fun adapter() : ObjectAdapter<Data> =
        DeleteThreadCommentMutation_ResponseAdapter.Data.obj(false)
    
    override fun rootField() : CompiledField {
        val selections = DeleteThreadCommentMutationSelections.__root
        // The root field is named data, has the schema's Mutation type, and carries the generated
        // selection set for the response.
        return CompiledField.Builder(name = "data", type = moe.galraria.aluminium.type.Mutation.type).selections(selections).build()
    }
    
    override fun toString() : String = "DeleteThreadCommentMutation(id=$id)"
}
