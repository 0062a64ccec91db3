/*
 * Defines a GraphQL mutation that saves a user's list and activity settings and reads the updated
 * tracking options back. Each argument is an Optional, so a caller can tell apart a setting left
 * out of the request and one sent as an explicit null. serializeVariables writes only the present
 * settings, each through an adapter chain that matches its GraphQL type. The reply is parsed
 * through adapter() into Data, whose UpdateUser carries the fields selected by rootField() and the
 * document.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.SaveTrackingOptionsMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.TrackingOptionsFragment
import moe.galraria.aluminium.selections.SaveTrackingOptionsMutationSelections
import moe.galraria.aluminium.type.ListActivityOptionInput
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.adapter.ListActivityOptionInput_InputAdapter
import moe.galraria.aluminium.type.adapter.MediaListOptionsInput_InputAdapter
import moe.galraria.aluminium.type.adapter.ScoreFormat_ResponseAdapter

/**
 * Every argument defaults to Optional.Absent, so a call such as
 * SaveTrackingOptionsMutation(activityMergeTime = Optional.Present(30)) sends only
 * activityMergeTime. Passing Optional.Present(null) instead sends an explicit JSON null for that
 * variable.
 */
data class SaveTrackingOptionsMutation(
  val scoreFormat: Optional<ScoreFormat?> = Optional.Absent,
  val rowOrder: Optional<String?> = Optional.Absent,
  val animeListOptions: Optional<MediaListOptionsInput?> = Optional.Absent,
  val mangaListOptions: Optional<MediaListOptionsInput?> = Optional.Absent,
  val activityMergeTime: Optional<Int?> = Optional.Absent,
  val disabledListActivity: Optional<List<ListActivityOptionInput?>?> = Optional.Absent,
) : Mutation<SaveTrackingOptionsMutation.Data> {
  /**
   * Returns the same fixed identifier string on every call, independent of the variable values.
   */
  override fun id(): String =
      "bf873d4008a0fbd55a25b27eb5479b465eab62c12a083649bacca26c9a48e5c8"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Only variables that are present are written
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // In each adapter chain, present() unwraps the Optional.Present and nullable() lets a
    // Present(null) be written as JSON null instead of failing.
    if (scoreFormat is Optional.Present) {
      writer.name("scoreFormat")
      ScoreFormat_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, scoreFormat)
    }
    if (rowOrder is Optional.Present) {
      writer.name("rowOrder")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          rowOrder)
    }
    if (animeListOptions is Optional.Present) {
      writer.name("animeListOptions")
      // animeListOptions and mangaListOptions share one input type, so the same adapter chain
      // serves both keys.
      MediaListOptionsInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, animeListOptions)
    }
    if (mangaListOptions is Optional.Present) {
      writer.name("mangaListOptions")
      MediaListOptionsInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, mangaListOptions)
    }
    if (activityMergeTime is Optional.Present) {
      writer.name("activityMergeTime")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          activityMergeTime)
    }
    if (disabledListActivity is Optional.Present) {
      writer.name("disabledListActivity")
      // Read the chain from the inside out: each element is a nullable object, the list itself may
      // be null, and present() unwraps the Optional. This matches [ListActivityOptionInput] in the
      // document, so Present(listOf(null, option)) is written as [null, {...}].
      ListActivityOptionInput_InputAdapter.obj(false).nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, disabledListActivity)
    }
  }

  /**
   * Parses the response's data object into Data; it is the counterpart of the response fields
   * selected in OPERATION_DOCUMENT.
   */
  override fun adapter(): ObjectAdapter<Data> = SaveTrackingOptionsMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {

    // Describes the response root as a field named "data" of the schema's Mutation type, with the
    // selections generated for this operation.
    return CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Mutation.type,
    ).selections(SaveTrackingOptionsMutationSelections.selections).build()
  }

  /**
   * updateUser is nullable, so a reply whose UpdateUser is null still parses into Data.
   */
  public data class Data(
    public val updateUser: UpdateUser?,
  ) : Mutation.Data

  /**
   * The selected settings are held in trackingOptionsFragment, while typename and id are read
   * beside it from the same User object.
   */
  public data class UpdateUser(
    public val typename: String,
    public val id: Int,
    public val trackingOptionsFragment: TrackingOptionsFragment,
  )

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $ would start a Kotlin
     * string template. All six variables are nullable here, in line with the Optional arguments.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation SaveTrackingOptions(${'$'}scoreFormat: ScoreFormat, ${'$'}rowOrder: String, ${'$'}animeListOptions: MediaListOptionsInput, ${'$'}mangaListOptions: MediaListOptionsInput, ${'$'}activityMergeTime: Int, ${'$'}disabledListActivity: [ListActivityOptionInput]) { UpdateUser(scoreFormat: ${'$'}scoreFormat, rowOrder: ${'$'}rowOrder, animeListOptions: ${'$'}animeListOptions, mangaListOptions: ${'$'}mangaListOptions, activityMergeTime: ${'$'}activityMergeTime, disabledListActivity: ${'$'}disabledListActivity) { __typename ...TrackingOptionsFragment id } }  fragment TrackingOptionsFragment on User { mediaListOptions { scoreFormat rowOrder mangaList { splitCompletedSectionByFormat advancedScoringEnabled theme } animeList { splitCompletedSectionByFormat advancedScoringEnabled theme } } options { activityMergeTime disabledListActivity { type disabled } } id __typename }"

    public val OPERATION_NAME: String = "SaveTrackingOptions"
  }
}
