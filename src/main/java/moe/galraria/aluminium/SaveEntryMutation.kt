/*
 * Defines the SaveEntry GraphQL mutation for Apollo Kotlin, which saves one media list entry. It
 * takes up to fourteen optional variables, writes the present ones to JSON and parses the response
 * into Data, then SaveMediaListEntry, which wraps an EntryFragmentActual. The variable names
 * written in serializeVariables must match the $-declarations in document. Some Kotlin names
 * differ from the argument names they feed: saveMediaListEntryId feeds id and hidden feeds
 * hiddenFromStatusLists.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.SaveEntryMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.selections.SaveEntryMutationSelections
import moe.galraria.aluminium.type.FuzzyDateInput
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.adapter.FuzzyDateInput_InputAdapter
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter

/**
 * Only mediaId and status must be passed. Every other field defaults to Optional.Absent and so is
 * left out of the JSON. private is backquoted because it is a Kotlin keyword.
 */
data class SaveEntryMutation(
    val saveMediaListEntryId: Optional<Int?> = Optional.Absent,
    val mediaId: Optional<Int?>,
    val status: Optional<MediaListStatus?>,
    val score: Optional<Double?> = Optional.Absent,
    val progress: Optional<Int?> = Optional.Absent,
    val progressVolumes: Optional<Int?> = Optional.Absent,
    val startedAt: Optional<FuzzyDateInput?> = Optional.Absent,
    val completedAt: Optional<FuzzyDateInput?> = Optional.Absent,
    val repeat: Optional<Int?> = Optional.Absent,
    val notes: Optional<String?> = Optional.Absent,
    val customLists: Optional<List<String?>?> = Optional.Absent,
    val `private`: Optional<Boolean?> = Optional.Absent,
    val hidden: Optional<Boolean?> = Optional.Absent,
    val advancedScores: Optional<List<Double?>?> = Optional.Absent
) : Mutation<SaveEntryMutation.Data> {
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = moe.galraria.aluminium.type.Mutation.type
        ).selections(SaveEntryMutationSelections.__root).build()
    }

    override fun adapter(): ObjectAdapter<Data> = SaveEntryMutation_ResponseAdapter.Data.obj(false)

    // Writes only the variables that are present
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // For SaveEntryMutation(mediaId = Optional.Present(5), status = Optional.Present(null)),
        // the writer gets "mediaId": 5 and "status": null and no other keys, in the order these
        // checks run.
        if (saveMediaListEntryId is Optional.Present) {
            writer.name("saveMediaListEntryId")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, saveMediaListEntryId)
        }
        if (mediaId is Optional.Present) {
            writer.name("mediaId")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, mediaId)
        }
        if (status is Optional.Present) {
            writer.name("status")
            MediaListStatus_ResponseAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, status)
        }
        // The document declares score as GraphQL Float, which is double precision, so it is
        // written through the Double adapter.
        if (score is Optional.Present) {
            writer.name("score")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, score)
        }
        if (progress is Optional.Present) {
            writer.name("progress")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, progress)
        }
        if (progressVolumes is Optional.Present) {
            writer.name("progressVolumes")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, progressVolumes)
        }
        // FuzzyDateInput goes through its input-object adapter. The nullable() wrapper lets
        // Optional.Present(null) write a JSON null instead of an object.
        if (startedAt is Optional.Present) {
            writer.name("startedAt")
            FuzzyDateInput_InputAdapter.obj(false).nullable().present()
                .toJson(writer, customScalarAdapters, startedAt)
        }
        if (completedAt is Optional.Present) {
            writer.name("completedAt")
            FuzzyDateInput_InputAdapter.obj(false).nullable().present()
                .toJson(writer, customScalarAdapters, completedAt)
        }
        if (repeat is Optional.Present) {
            writer.name("repeat")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, repeat)
        }
        if (notes is Optional.Present) {
            writer.name("notes")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, notes)
        }
        // The list adapter allows a null list and null elements, so Optional.Present(listOf("a",
        // null)) writes ["a", null].
        if (customLists is Optional.Present) {
            writer.name("customLists")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, customLists)
        }
        if (`private` is Optional.Present) {
            writer.name("private")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `private`)
        }
        // The JSON key is "hidden" to match $hidden, and the document passes that value to
        // hiddenFromStatusLists.
        if (hidden is Optional.Present) {
            writer.name("hidden")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, hidden)
        }
        // advancedScores is built the same way as customLists: a nullable list of nullable
        // Doubles, matching [Float] in the document.
        if (advancedScores is Optional.Present) {
            writer.name("advancedScores")
            NullableDoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters, advancedScores)
        }
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = document

    /**
     * saveMediaListEntry is nullable, so callers must handle a response that has no entry.
     */
    data class Data(
        val saveMediaListEntry: SaveMediaListEntry?
    ) : Mutation.Data

    /**
     * Only __typename is selected outside the fragment, so every entry field, such as id, progress
     * and dates, is read from entryFragmentActual.
     */
    data class SaveMediaListEntry(
        val typename: String,
        val entryFragmentActual: EntryFragmentActual
    )

    companion object {
        const val OPERATION_ID: String =
            "5ef7d5dab619554ef1eec9d23c1224e515e1f9e08c683ae624a971e9e1e49f72"

        val OPERATION_NAME: String = "SaveEntry"

        /**
         * The fragment body lists the fields that EntryFragmentActual is parsed from. Adding a
         * field here without updating the fragment class and its adapter would leave them out of
         * step.
         */
        val document: String =
            """mutation SaveEntry(${'$'}saveMediaListEntryId: Int, ${'$'}mediaId: Int, ${'$'}status: MediaListStatus, ${'$'}score: Float, ${'$'}progress: Int, ${'$'}progressVolumes: Int, ${'$'}startedAt: FuzzyDateInput, ${'$'}completedAt: FuzzyDateInput, ${'$'}repeat: Int, ${'$'}notes: String, ${'$'}customLists: [String], ${'$'}private: Boolean, ${'$'}hidden: Boolean, ${'$'}advancedScores: [Float]) { SaveMediaListEntry(id: ${'$'}saveMediaListEntryId, mediaId: ${'$'}mediaId, status: ${'$'}status, score: ${'$'}score, progress: ${'$'}progress, progressVolumes: ${'$'}progressVolumes, startedAt: ${'$'}startedAt, completedAt: ${'$'}completedAt, repeat: ${'$'}repeat, notes: ${'$'}notes, customLists: ${'$'}customLists, private: ${'$'}private, hiddenFromStatusLists: ${'$'}hidden, advancedScores: ${'$'}advancedScores) { __typename ...EntryFragmentActual } }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }"""
    }
}
