/*
 * Defines a GraphQL mutation that saves a media list entry's chapter and volume progress by entry
 * id. It reads back the saved entry through the `EntryFragmentActual` fragment.
 * `serializeVariables` writes the required id and then only those progress values that are
 * present. `adapter()` parses the response into `Data`, and `rootField()` exposes the generated
 * selections for cache normalization.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.UpdateProgressMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.EntryFragmentActual
import moe.galraria.aluminium.selections.UpdateProgressMutationSelections

/**
 * Each `Optional<Int?>` has three states: `Absent` leaves the variable out, `Present(null)` sends
 * an explicit null, and `Present(n)` sends `n`. For example, progress = `Present(12)` and
 * progressVolumes = `Absent` write `{"entryId":…, "progress":12}`.
 */
data class UpdateProgressMutation(
  val entryId: Int,
  val progress: Optional<Int?>,
  val progressVolumes: Optional<Int?>
) : Mutation<UpdateProgressMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Mutation.type
  ).selections(UpdateProgressMutationSelections.selections).build()

  override fun adapter(): ObjectAdapter<Data> = UpdateProgressMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // `entryId` is declared `Int!`, so it is written on every call, before the optional fields.
    writer.name("entryId")
    IntAdapter.toJson(writer, customScalarAdapters, entryId)
    if (progress is Optional.Present) {
      writer.name("progress")
      // The `present()` wrapper unwraps the `Optional.Present`, and `NullableIntAdapter` then
      // writes either the number or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, progress)
    }
    if (progressVolumes is Optional.Present) {
      writer.name("progressVolumes")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, progressVolumes)
    }
  }

  override fun id(): String = "c7387342cd4e925465f217308bbf90eab76a285cc0b85ff439f176f0a942525a"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UpdateProgress"

  companion object {
    /**
     * The fragment definition is appended after the operation, because the
     * `...EntryFragmentActual` spread needs its definition in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateProgress(${'$'}entryId: Int!, ${'$'}progress: Int, ${'$'}progressVolumes: Int) { SaveMediaListEntry(id: ${'$'}entryId, progress: ${'$'}progress, progressVolumes: ${'$'}progressVolumes) { __typename ...EntryFragmentActual } }  fragment EntryFragmentActual on MediaList { id status progress progressVolumes score advancedScores startedAt { year month day } completedAt { year month day } repeat notes customLists hiddenFromStatusLists private createdAt updatedAt mediaId }"
  }

  data class Data(
    val saveMediaListEntry: SaveMediaListEntry?
  ) : Mutation.Data

  /**
   * Holds the response's `__typename` together with the entry fields parsed into
   * `EntryFragmentActual`.
   */
  data class SaveMediaListEntry(
    val typename: String,
    val entryFragmentActual: EntryFragmentActual
  )
}
