package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.UpdateMangaListOrderMutation_ResponseAdapter
import moe.galraria.aluminium.selections.UpdateMangaListOrderMutationSelections
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.adapter.MediaListOptionsInput_InputAdapter

/**
 * Sends one required MediaListOptionsInput as $options and reads back only the updated user's id
 * and typename.
 */
data class UpdateMangaListOrderMutation(
  val options: MediaListOptionsInput
) : Mutation<UpdateMangaListOrderMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Mutation.type
  ).selections(UpdateMangaListOrderMutationSelections.selections).build()

  override fun adapter(): ObjectAdapter<Data> = UpdateMangaListOrderMutation_ResponseAdapter.Data.obj(false)

  /**
   * options is declared non-null with !, so it is written every time, with no Optional.Present
   * check.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("options")
    MediaListOptionsInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, options)
  }

  override fun id(): String = "0920db252b1801e48a7c26a2792e2d4bd843078432f3d5b0dd9abf2f02f6e5e2"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UpdateMangaListOrder"

  companion object {
    /**
     * ${'$'} puts a literal dollar sign in the string, because a bare $ would start a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateMangaListOrder(${'$'}options: MediaListOptionsInput!) { UpdateUser(mangaListOptions: ${'$'}options) { id __typename } }"
  }

  /**
   * UpdateUser is nullable, matching a nullable field in the response.
   */
  data class Data(
    val updateUser: UpdateUser?
  ) : Mutation.Data

  data class UpdateUser(
    val id: Int,
    val typename: String
  )
}
