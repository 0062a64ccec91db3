/*
 * Defines a query keyed by one thread comment id. The companion constants and a single id variable
 * form the request, and GetThreadCommntLikesQuery_ResponseAdapter parses the response into Data.
 * The user fields are listed inline in the document rather than spread from a fragment, so Like
 * carries them as its own properties. Nothing is read from childComments beyond keeping the value
 * as it arrived.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetThreadCommntLikesQuery_ResponseAdapter
import moe.galraria.aluminium.selections.GetThreadCommntLikesQuerySelections
import moe.galraria.aluminium.type.ModRole

/**
 * The users who liked one thread comment, with the comment's nested replies as raw JSON.
 */
data class GetThreadCommntLikesQuery(
  val id: Int,
) : Query<GetThreadCommntLikesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes only the non-null id variable, so GetThreadCommntLikesQuery(7) sends "id": 7.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  override fun adapter(): ObjectAdapter<Data> = GetThreadCommntLikesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  ).selections(GetThreadCommntLikesQuerySelections.root).build()

  /**
   * The schema field ThreadComment returns a list even for a single id. Callers therefore pick the
   * comment out of this nullable list, and any element may be null.
   */
  data class Data(
    val threadComments: List<ThreadComment?>?,
  ) : Query.Data

  /**
   * commentId carries the JSON id field. childComments is typed Any?, so callers must cast it and
   * walk it themselves.
   */
  data class ThreadComment(
    val commentId: Int,
    val likes: List<Like?>?,
    val childComments: Any?,
  )

  /**
   * likeId and userName carry the id and name fields. Every flag, the avatar, the donator fields
   * and each moderator role can be null, and only likeId, userName and typename are non-null.
   */
  data class Like(
    val likeId: Int,
    val userName: String,
    val avatar: Avatar?,
    val isFollower: Boolean?,
    val isFollowing: Boolean?,
    val isBlocked: Boolean?,
    val moderatorRoles: List<ModRole?>?,
    val donatorTier: Int?,
    val donatorBadge: String?,
    val typename: String,
  )

  data class Avatar(
    val large: String?,
    val medium: String?,
  )

  companion object {
    const val OPERATION_ID: String = "0372c639f17aadbb709fbfe9bfceadef6765d74508c953186b96abdcdbba58f2"

    /**
     * Contains no fragments: the user fields are listed directly under likes, ending with
     * __typename, which fills typename.
     */
    const val OPERATION_DOCUMENT: String = "query GetThreadCommntLikes(\$id: Int!) { ThreadComment(id: \$id) { id likes { id name avatar { large medium } isFollower isFollowing isBlocked moderatorRoles donatorTier donatorBadge __typename } childComments } }"

    const val OPERATION_NAME: String = "GetThreadCommntLikes"
  }
}
