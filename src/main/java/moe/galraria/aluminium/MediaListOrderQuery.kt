package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.MediaListOrderQuery_ResponseAdapter
import moe.galraria.aluminium.selections.MediaListOrderQuerySelections

class MediaListOrderQuery(
    val userId: Optional<Int?>,
    val name: Optional<String?>
) : Query<MediaListOrderQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = MediaListOrderQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(MediaListOrderQuerySelections.selections).build()

  // Only variables that are present get written.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // An Absent value leaves the key out of the variables entirely, while Present(null) still
    // writes an explicit null, so the two reach the server differently.
    if (userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, userId)
    }
    if (name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, name)
    }
  }

  /**
   * Compares the Optional wrappers themselves, so a query with an Absent userId never equals one
   * holding Present(null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediaListOrderQuery) return false
    if (userId != other.userId) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String = "MediaListOrderQuery(userId=$userId, name=$name)"

  data class Data(
    val user: User?
  ) : Query.Data

  /**
   * id and __typename are non-null here because the document always selects them on User alongside
   * the requested options.
   */
  data class User(
    val mediaListOptions: MediaListOptions?,
    val id: Int,
    val typename: String
  )

  data class MediaListOptions(
    val animeList: AnimeList?,
    val mangaList: MangaList?
  )

  /**
   * AnimeList and MangaList carry identical fields but stay separate types, one for each selected
   * field.
   */
  data class AnimeList(
    val splitCompletedSectionByFormat: Boolean?,
    val customLists: List<String?>?,
    val sectionOrder: List<String?>?
  )

  data class MangaList(
    val splitCompletedSectionByFormat: Boolean?,
    val customLists: List<String?>?,
    val sectionOrder: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "aed8385a56d4b567657f02fe841521f17bc5337bf0a319ae8aa94341f7ec648a"

    /**
     * ${'$'} yields a literal dollar sign, so the text sent reads $userId and $name instead of
     * being taken as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String =
        "query MediaListOrder(${'$'}userId: Int, ${'$'}name: String) { User(name: ${'$'}name, id: ${'$'}userId) { mediaListOptions { animeList { splitCompletedSectionByFormat customLists sectionOrder } mangaList { splitCompletedSectionByFormat customLists sectionOrder } } id __typename } }"

    val OPERATION_NAME: String = "MediaListOrder"
  }
}
