/*
 * Describes the thread-saving GraphQL mutation for the Apollo runtime, which takes the id,
 * document and name from the companion constants, writes five variables through
 * serializeVariables, and parses the reply into Data through the response adapter. The returned
 * thread comes back as a __typename plus a ThreadFragment, whose fields are listed in the fragment
 * definition at the end of the document.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.SaveThreadMutation_ResponseAdapter
import moe.galraria.aluminium.fragment.ThreadFragment
import moe.galraria.aluminium.selections.SaveThreadMutationSelections

/**
 * body and categories are required, typed String! and [Int]! in the document, so they are plain
 * values rather than Optional. categories may hold null entries, matching [Int].
 */
data class SaveThreadMutation(
        val id: Optional<Int?>,
        val title: Optional<String?>,
        val body: String,
        val categories: ArrayList<Int?>,
        val mediaCategories: Optional<List<Int?>?>
) : Mutation<SaveThreadMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the variables; absent optional ones are skipped
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if (id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, id)
    }
    // title uses the nullable string adapter, so Present(null) sends an explicit null, while
    // Absent omits the key.
    if (title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, title)
    }
    writer.name("body")
    StringAdapter.toJson(writer, customScalarAdapters, body)
    // categories is written on every call as a JSON array, with each null entry becoming a JSON
    // null. An empty list writes [].
    writer.name("categories")
    NullableIntAdapter.list().toJson(writer, customScalarAdapters, categories)
    // mediaCategories has three states: Absent omits the key, Present(null) writes null, and
    // Present(list) writes the array. The adapter chain list().nullable().present() handles these
    // from the outside in: present() unwraps the Optional, nullable() handles null, and list()
    // writes each element.
    if (mediaCategories is Optional.Present) {
      writer.name("mediaCategories")
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, mediaCategories)
    }
  }

  // Adapter that reads the response data
  override fun adapter(): ObjectAdapter<Data> = SaveThreadMutation_ResponseAdapter.Data.obj(false)

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    moe.galraria.aluminium.type.Mutation.type
  ).selections(SaveThreadMutationSelections.__root).build()

  data class Data(
    val saveThread: SaveThread?
  ) : Mutation.Data

  data class SaveThread(
    val typename: String,
    val threadFragment: ThreadFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "3a3c8a7dfd436b7fef0ee043b4d52637691e9e4b1214b97ed0fd12f67275b89d"

    /**
     * The ThreadFragment definition follows the mutation because the selection spreads it. ${'$'}
     * yields literal dollar signs, so Kotlin does not treat the variable names as templates.
     */
    val QUERY_DOCUMENT: String =
        "mutation SaveThread(${'$'}id: Int, ${'$'}title: String, ${'$'}body: String!, ${'$'}categories: [Int]!, ${'$'}mediaCategories: [Int]) { SaveThread(id: ${'$'}id, title: ${'$'}title, body: ${'$'}body, categories: ${'$'}categories, mediaCategories: ${'$'}mediaCategories) { __typename ...ThreadFragment } }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"

    const val OPERATION_NAME: String = "SaveThread"
  }
}
