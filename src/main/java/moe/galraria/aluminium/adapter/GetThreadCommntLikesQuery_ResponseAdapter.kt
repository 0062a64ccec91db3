/*
 * Turns the JSON response of a thread-comment likes query into GetThreadCommntLikesQuery model
 * objects, and writes those objects back to JSON. Parsing starts at Data. Data passes each element
 * of the ThreadComment array to ThreadComment, which passes each entry of its likes array to Like,
 * which passes its avatar object to Avatar. Each fromJson matches keys against its own
 * responseNames list, so keys may arrive in any order, while each toJson writes keys in one fixed
 * order. Required fields are checked only after an object's keys are used up, and missingField
 * then throws with the absent key's name.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetThreadCommntLikesQuery
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

object GetThreadCommntLikesQuery_ResponseAdapter {
  object Data : com.apollographql.apollo.api.Adapter<GetThreadCommntLikesQuery.Data> {
    /**
     * Order matters here: selectName returns the position of the matched key in this list, and the
     * when branches below are keyed by those positions.
     */
    val responseNames = listOf<String>(
        "ThreadComment"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadCommntLikesQuery.Data {
      var threadComments: List<GetThreadCommntLikesQuery.ThreadComment?>? = null
      // Keeps reading keys until selectName returns an index with no branch below. A key that
      // appears twice simply overwrites the value read earlier.
      while(true) {
        when (reader.selectName(responseNames)) {
          // The adapter chain reads a nullable array of nullable objects. JSON null gives a null
          // list, and [null, {...}] gives a two-element list whose first entry is null. obj(false)
          // reads each object straight from the reader without buffering it.
          0 -> threadComments = ThreadComment.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ThreadComment is optional, so a response without that key gives a Data whose
      // threadComments is null rather than an error.
      return GetThreadCommntLikesQuery.Data(
        threadComments = threadComments
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadCommntLikesQuery.Data) {
      writer.name("ThreadComment")
      // Uses the same adapter chain as reading, so a null list is written as JSON null and null
      // entries as null array elements.
      ThreadComment.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threadComments)
    }
  }

  object ThreadComment : com.apollographql.apollo.api.Adapter<GetThreadCommntLikesQuery.ThreadComment> {
    val responseNames = listOf<String>(
        "id",
        "likes",
        "childComments"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadCommntLikesQuery.ThreadComment {
      var commentId: Int? = null
      var likes: List<GetThreadCommntLikesQuery.Like?>? = null
      // childComments stays untyped: NullableAnyAdapter reads whatever JSON value is there,
      // whether object, array, scalar or null, into a plain Kotlin value.
      var childComments: Any? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          // id uses the non-null IntAdapter, so a JSON null here fails while reading instead of
          // reaching the missingField check.
          0 -> commentId = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> likes = Like.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> childComments = com.apollographql.apollo.api.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required field here. If it never appeared, missingField throws instead of
      // building a ThreadComment, while absent likes or childComments just stay null.
      return GetThreadCommntLikesQuery.ThreadComment(
        commentId = commentId ?: missingField(reader, "id"),
        likes = likes,
        childComments = childComments
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadCommntLikesQuery.ThreadComment) {
      writer.name("id")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.commentId)
      writer.name("likes")
      Like.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.likes)
      writer.name("childComments")
      com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.childComments)
    }
  }

  object Like : com.apollographql.apollo.api.Adapter<GetThreadCommntLikesQuery.Like> {
    val responseNames = listOf<String>(
        "id",
        "name",
        "avatar",
        "isFollower",
        "isFollowing",
        "isBlocked",
        "moderatorRoles",
        "donatorTier",
        "donatorBadge",
        "__typename"
    )

    /**
     * Three keys are required: id, name and __typename. The flags, roles and donator fields are
     * all nullable and stay null when absent.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadCommntLikesQuery.Like {
      var likeId: Int? = null
      var userName: String? = null
      var avatar: GetThreadCommntLikesQuery.Avatar? = null
      var isFollower: Boolean? = null
      var isFollowing: Boolean? = null
      var isBlocked: Boolean? = null
      var moderatorRoles: List<ModRole?>? = null
      var donatorTier: Int? = null
      var donatorBadge: String? = null
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> likeId = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> userName = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> isFollower = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isFollowing = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isBlocked = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each role goes through ModRole_ResponseAdapter, wrapped so that both the array and its
          // entries may be null.
          6 -> moderatorRoles = ModRole_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> donatorTier = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> donatorBadge = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Kotlin evaluates arguments in order, so the required checks run in that order. If both id
      // and name are missing, the error reports id.
      return GetThreadCommntLikesQuery.Like(
        likeId = likeId ?: missingField(reader, "id"),
        userName = userName ?: missingField(reader, "name"),
        avatar = avatar,
        isFollower = isFollower,
        isFollowing = isFollowing,
        isBlocked = isBlocked,
        moderatorRoles = moderatorRoles,
        donatorTier = donatorTier,
        donatorBadge = donatorBadge,
        typename = typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadCommntLikesQuery.Like) {
      writer.name("id")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.likeId)
      writer.name("name")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.userName)
      writer.name("avatar")
      // Avatar is written through the same nullable object chain used for reading, so a null
      // avatar becomes JSON null.
      Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("isFollower")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollower)
      writer.name("isFollowing")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
      writer.name("isBlocked")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("moderatorRoles")
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.moderatorRoles)
      writer.name("donatorTier")
      com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  object Avatar : com.apollographql.apollo.api.Adapter<GetThreadCommntLikesQuery.Avatar> {
    val responseNames = listOf<String>(
        "large",
        "medium"
    )

    /**
     * Both strings are optional, so an empty JSON object gives an Avatar with large and medium
     * both null.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadCommntLikesQuery.Avatar {
      var large: String? = null
      var medium: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> large = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetThreadCommntLikesQuery.Avatar(
        large = large,
        medium = medium
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetThreadCommntLikesQuery.Avatar) {
      writer.name("large")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("medium")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }
}
