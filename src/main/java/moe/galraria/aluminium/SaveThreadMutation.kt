package moe.galraria.aluminium

import com.apollographql.apollo.api.Adapters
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
 * Variables for SaveThread. body (String!) and categories ([Int]!) are required in the document
 * and written every time. id, title and mediaCategories are left out when Absent.
 */
data class SaveThreadMutation(
        val id: Optional<Int?>,
        val title: Optional<String?>,
        val body: String,
        val categories: ArrayList<Int?>,
        val mediaCategories: Optional<List<Int?>?>
) : Mutation<SaveThreadMutation.Data> {
  // Operation id
  override fun d(): String = OPERATION_ID

  // Operation document
  override fun e(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the variables; absent optional ones are skipped
  override fun c(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    if (id is Optional.Present) {
      writer.C0("id")
      Adapters.d(Adapters.h).a(writer, customScalarAdapters, id)
    }
    if (title is Optional.Present) {
      writer.C0("title")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, title)
    }
    writer.C0("body")
    Adapters.a.a(writer, customScalarAdapters, body)
    // categories is always sent, even when empty. An empty list is still a value for [Int]!, and
    // its items may be null.
    writer.C0("categories")
    Adapters.a(Adapters.h).a(writer, customScalarAdapters, categories)
    // There are three states here. Absent sends nothing, Present(null) sends null, and
    // Present(list) sends the list, whose items may also be null.
    if (mediaCategories is Optional.Present) {
      writer.C0("mediaCategories")
      Adapters.d(Adapters.b(Adapters.a(Adapters.h))).a(writer, customScalarAdapters, mediaCategories)
    }
  }

  // Adapter that reads the response data
  override fun b(): ObjectAdapter<Data> = Adapters.c(SaveThreadMutation_ResponseAdapter.Data, false)

  // Root field with its selections
  override fun a(): CompiledField = CompiledField.Builder(
    "data",
    moe.galraria.aluminium.type.Mutation.type
  ).c(SaveThreadMutationSelections.root).b()

  data class Data(
    val SaveThread: SaveThread?
  ) : Mutation.Data

  /**
   * __typename is selected beside the ThreadFragment spread and kept as its own property.
   */
  data class SaveThread(
    val __typename: String,
    val threadFragment: ThreadFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "3a3c8a7dfd436b7fef0ee043b4d52637691e9e4b1214b97ed0fd12f67275b89d"

    /**
     * ThreadFragment follows the operation because the selection spreads it. The variable names
     * must match those written in c.
     */
    val QUERY_DOCUMENT: String =
        "mutation SaveThread(${'$'}id: Int, ${'$'}title: String, ${'$'}body: String!, ${'$'}categories: [Int]!, ${'$'}mediaCategories: [Int]) { SaveThread(id: ${'$'}id, title: ${'$'}title, body: ${'$'}body, categories: ${'$'}categories, mediaCategories: ${'$'}mediaCategories) { __typename ...ThreadFragment } }  fragment ThreadFragment on Thread { id title body user { name avatar { medium large } id moderatorRoles donatorTier donatorBadge __typename } isSticky userId replyCommentId replyUserId replyCount likeCount isLiked viewCount isLocked replyUser { id name avatar { large medium } __typename } categories { name id } mediaCategories { id title { userPreferred } __typename } createdAt repliedAt isSubscribed }"

    const val OPERATION_NAME: String = "SaveThread"
  }
}
