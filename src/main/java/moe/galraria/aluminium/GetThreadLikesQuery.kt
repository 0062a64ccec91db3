/*
 * Defines a query keyed by one thread id that returns the users who liked the thread.
 * serializeVariables() writes the single id variable, and GetThreadLikesQuery_ResponseAdapter
 * parses the reply into Data. In Data, a nullable Thread holds a nullable list of Like entries.
 * Each Like reads its user fields through UserViewBasicFragment, taken from the same JSON object.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetThreadLikesQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.UserViewBasicFragment
import moe.galraria.aluminium.selections.GetThreadLikesQuerySelections

/**
 * The users who liked one forum thread.
 */
data class GetThreadLikesQuery(
  val id: Int,
) : Query<GetThreadLikesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes one member, the non-null id, whatever withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  override fun adapter(): ObjectAdapter<Data> = GetThreadLikesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  ).selections(GetThreadLikesQuerySelections.root).build()

  /**
   * thread is nullable, so a response with no Thread parses to Data(null).
   */
  data class Data(
    val thread: Thread?,
  ) : Query.Data

  data class Thread(
    val likes: List<Like?>?,
  )

  /**
   * likeId repeats the id that UserViewBasicFragment also selects, because the document lists id
   * after the spread. typename holds __typename.
   */
  data class Like(
    val typename: String,
    val likeId: Int,
    val userViewBasicFragment: UserViewBasicFragment,
  )

  companion object {
    const val OPERATION_ID: String = "737d9cfe28add308841d45fd9b911745d40c22c0ac8389ae6015d9ad4033356e"

    /**
     * The document requests only likes under the thread, and the user fields come from the single
     * UserViewBasicFragment appended after the query.
     */
    const val OPERATION_DOCUMENT: String = "query GetThreadLikes(\$id: Int!) { Thread(id: \$id) { likes { __typename ...UserViewBasicFragment id } } }  fragment UserViewBasicFragment on User { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename }"

    const val OPERATION_NAME: String = "GetThreadLikes"
  }
}
