/*
 * Defines the SaveContentOptions GraphQL mutation for Apollo Kotlin. It carries three optional
 * user settings, writes each present one as a JSON variable and reads back the updated user's
 * options through ContentOptionsFragment. Apollo gets the query text from document(), the
 * variables from serializeVariables() and the result from adapter(), which fills Data, then
 * UpdateUser and its fragment.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.SaveContentOptionsMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.ContentOptionsFragment
import moe.galraria.aluminium.selections.SaveContentOptionsMutationSelections
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage
import moe.galraria.aluminium.type.adapter.UserStaffNameLanguage_ResponseAdapter
import moe.galraria.aluminium.type.adapter.UserTitleLanguage_ResponseAdapter

/**
 * None of the three fields has a default, so callers must pass each one; Optional.Absent leaves a
 * setting out, and Optional.Present(null) sends an explicit null.
 */
data class SaveContentOptionsMutation(
    val displayAdultContent: Optional<Boolean?>,
    val titleLanguage: Optional<UserTitleLanguage?>,
    val nameLanguage: Optional<UserStaffNameLanguage?>
) : Mutation<SaveContentOptionsMutation.Data> {
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = moe.galraria.aluminium.type.Mutation.type
        ).selections(SaveContentOptionsMutationSelections.__root).build()
    }

    override fun adapter(): ObjectAdapter<Data> = SaveContentOptionsMutation_ResponseAdapter.Data.obj(false)

    // Writes only the variables that are present
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // With displayAdultContent = Optional.Present(true) and the other two Absent, only the
        // pair "displayAdultContent": true is written; the caller's writer supplies the enclosing
        // object.
        if (displayAdultContent is Optional.Present) {
            writer.name("displayAdultContent")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, displayAdultContent)
        }
        if (titleLanguage is Optional.Present) {
            writer.name("titleLanguage")
            UserTitleLanguage_ResponseAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, titleLanguage)
        }
        // The variable is named nameLanguage here, but the document hands it to the
        // staffNameLanguage argument of UpdateUser.
        if (nameLanguage is Optional.Present) {
            writer.name("nameLanguage")
            UserStaffNameLanguage_ResponseAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, nameLanguage)
        }
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = document

    data class Data(
        val updateUser: UpdateUser?
    ) : Mutation.Data

    /**
     * The document selects __typename, the fragment's fields and id, so typename and id sit beside
     * the fragment object rather than inside it.
     */
    data class UpdateUser(
        val typename: String,
        val id: Int,
        val contentOptionsFragment: ContentOptionsFragment
    )

    companion object {
        /**
         * id() returns this fixed value, and nothing here derives it from document, so editing the
         * query text leaves it unchanged.
         */
        const val OPERATION_ID: String =
            "ec8cfc6338e5c52de306ebe6be98c3723555c8e55ae05b419eca1f03230d4a78"

        val OPERATION_NAME: String = "SaveContentOptions"

        val document: String =
            """mutation SaveContentOptions(${'$'}displayAdultContent: Boolean, ${'$'}titleLanguage: UserTitleLanguage, ${'$'}nameLanguage: UserStaffNameLanguage) { UpdateUser(displayAdultContent: ${'$'}displayAdultContent, titleLanguage: ${'$'}titleLanguage, staffNameLanguage: ${'$'}nameLanguage) { __typename ...ContentOptionsFragment id } }  fragment ContentOptionsFragment on User { options { displayAdultContent titleLanguage staffNameLanguage } id __typename }"""
    }
}
