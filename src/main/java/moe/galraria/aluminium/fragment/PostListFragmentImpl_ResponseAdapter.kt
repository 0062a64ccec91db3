/*
 * Converts the JSON of a post-list activity to and from PostListFragment and its nested reply,
 * user, media, title and cover-image objects. The top adapter walks the object's keys by name and
 * hands nested objects to the sibling adapters, wrapped with obj, nullable and list. Reply and
 * User first read their own __typename and id. They then rewind the same buffered object so the
 * PostReplyFragment or UserViewBasicFragment adapter can parse it again, and their toJson writes
 * both sets of fields into one object. A required field left unset ends parsing through
 * missingField.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter
import moe.galraria.aluminium.type.adapter.MediaType_ResponseAdapter

object PostListFragmentImpl_ResponseAdapter {
  object PostListFragment : Adapter<moe.galraria.aluminium.fragment.PostListFragment> {
    /**
     * Indices in this list are what selectName returns, so each when branch in fromJson depends on
     * this order. Reordering or inserting a name means renumbering the branches; for example
     * "likeCount" is index 6 and feeds branch 6.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "createdAt", "isLiked",
        "isLocked", "isSubscribed", "likeCount", "replyCount", "replies", "user", "isPinned",
        "status", "progress", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostListFragment {
      // Every field starts as null, so a key absent from the JSON stays null; only the four fields
      // checked after the loop must appear.
      var id: Int? = null
      var type: moe.galraria.aluminium.type.ActivityType? = null
      var createdAt: Int? = null
      var isLiked: Boolean? = null
      var isLocked: Boolean? = null
      var isSubscribed: Boolean? = null
      var likeCount: Int? = null
      var replyCount: Int? = null
      var replies: List<moe.galraria.aluminium.fragment.PostListFragment.Reply?>? = null
      var user: moe.galraria.aluminium.fragment.PostListFragment.User? = null
      var isPinned: Boolean? = null
      var status: String? = null
      var progress: String? = null
      var media: moe.galraria.aluminium.fragment.PostListFragment.Media? = null

      // Keys are accepted in whatever order the JSON gives them, and a key seen twice is assigned
      // twice, so the last value wins. Any selectName result other than 0 to 13 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type =
              ActivityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> replyCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // A nullable list of nullable replies: JSON null gives a null list, and [null, {...}]
          // gives a two-element list whose first entry is null. obj(true) buffers each reply
          // object, which Reply.fromJson needs because it rewinds the reader.
          8 -> replies =
              Reply.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as replies, since User.fromJson rewinds so the user
          // fragment adapter can re-read the object.
          9 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> isPinned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> progress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Media.fromJson never rewinds, so it is wrapped with obj() without buffering.
          13 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, createdAt, likeCount and replyCount are required here; the rest may be absent or
      // null. They are checked in this order, so the first missing one is the one reported.
      if (id == null) missingField(reader, "id")
      if (createdAt == null) missingField(reader, "createdAt")
      if (likeCount == null) missingField(reader, "likeCount")
      if (replyCount == null) missingField(reader, "replyCount")
      return moe.galraria.aluminium.fragment.PostListFragment(
        id = id,
        type = type,
        createdAt = createdAt,
        isLiked = isLiked,
        isLocked = isLocked,
        isSubscribed = isSubscribed,
        likeCount = likeCount,
        replyCount = replyCount,
        replies = replies,
        user = user,
        isPinned = isPinned,
        status = status,
        progress = progress,
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.PostListFragment,
    ) {
      // Every field is written, null ones included, using the same adapters as fromJson, so the
      // output reads back into an equal object.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("createdAt")
      IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("isLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
      writer.name("isSubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("replyCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.replyCount)
      writer.name("replies")
      // The same adapter chain as in fromJson, so a null list and null entries are written back as
      // JSON null.
      Reply.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.replies)
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("isPinned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinned)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("progress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.progress)
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Reads a reply by taking __typename itself and delegating every other field to the
   * PostReplyFragment adapter over the same object.
   */
  object Reply : Adapter<moe.galraria.aluminium.fragment.PostListFragment.Reply> {
    /**
     * Only __typename is matched here; all other reply keys are passed over and left for the
     * fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostListFragment.Reply {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this reply object so the fragment adapter sees every
      // field again, including those passed over above. This works only because the caller wraps
      // Reply with obj(true).
      reader.rewind()
      val postReplyFragment = PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.fromJson(
          reader, customScalarAdapters)
      // __typename is checked after the fragment parse, so an error raised by the fragment adapter
      // surfaces before a missing __typename does.
      if (__typename == null) missingField(reader, "__typename")
      return moe.galraria.aluminium.fragment.PostListFragment.Reply(
        __typename = __typename,
        postReplyFragment = postReplyFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.PostListFragment.Reply,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object right after __typename, giving one
      // flat object rather than a nested one. This matches how fromJson reads it back after
      // rewinding.
      PostReplyFragmentImpl_ResponseAdapter.PostReplyFragment.toJson(writer, customScalarAdapters,
          value.postReplyFragment)
    }
  }

  object User : Adapter<moe.galraria.aluminium.fragment.PostListFragment.User> {
    /**
     * Only these two keys are matched directly; everything else in the user object is left for
     * UserViewBasicFragment.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostListFragment.User {
      var __typename: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Reply, rewinding lets UserViewBasicFragment parse the whole user object, so keys
      // consumed in the loop above are visible to it again.
      reader.rewind()
      val userViewBasicFragment =
          UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      // Both __typename and id are required; a user object lacking either fails even when the
      // fragment parse succeeded.
      if (id == null) missingField(reader, "id")
      return moe.galraria.aluminium.fragment.PostListFragment.User(
        __typename = __typename,
        id = id,
        userViewBasicFragment = userViewBasicFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.PostListFragment.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written into the same JSON object after __typename and id,
      // mirroring the rewind-based read.
      UserViewBasicFragmentImpl_ResponseAdapter.UserViewBasicFragment.toJson(writer,
          customScalarAdapters, value.userViewBasicFragment)
    }
  }

  object Media : Adapter<moe.galraria.aluminium.fragment.PostListFragment.Media> {
    /**
     * __typename comes last here, unlike in Reply and User. The order only fixes the branch
     * indices in fromJson, not the order keys must have in the JSON.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "coverImage", "title", "isAdult", "type",
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostListFragment.Media {
      var id: Int? = null
      var coverImage: moe.galraria.aluminium.fragment.PostListFragment.CoverImage? = null
      var title: moe.galraria.aluminium.fragment.PostListFragment.Title? = null
      var isAdult: Boolean? = null
      var type: MediaType? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // A null coverImage or title in the JSON yields null, while a present object is parsed
          // by the CoverImage or Title adapter below.
          1 -> coverImage =
              CoverImage.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> title = Title.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> type =
              MediaType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Media requires id and __typename; isAdult, type, title and coverImage may all be missing.
      if (id == null) missingField(reader, "id")
      if (__typename == null) missingField(reader, "__typename")
      return moe.galraria.aluminium.fragment.PostListFragment.Media(
        id = id,
        coverImage = coverImage,
        title = title,
        isAdult = isAdult,
        type = type,
        __typename = __typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.PostListFragment.Media,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("coverImage")
      CoverImage.obj().nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("title")
      Title.obj().nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("isAdult")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("type")
      MediaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Title : Adapter<moe.galraria.aluminium.fragment.PostListFragment.Title> {
    private val RESPONSE_NAMES: List<String> = listOf("userPreferred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostListFragment.Title {
      // Title has no required field, so an empty object yields Title(userPreferred = null).
      var userPreferred: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.PostListFragment.Title(
        userPreferred = userPreferred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.PostListFragment.Title,
    ) {
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }
  }

  object CoverImage : Adapter<moe.galraria.aluminium.fragment.PostListFragment.CoverImage> {
    /**
     * All three sizes are optional strings; for example, an object holding only "large" gives
     * medium and extraLarge as null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("medium", "large", "extraLarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.PostListFragment.CoverImage {
      var medium: String? = null
      var large: String? = null
      var extraLarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> extraLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.PostListFragment.CoverImage(
        medium = medium,
        large = large,
        extraLarge = extraLarge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.PostListFragment.CoverImage,
    ) {
      // Each size is written even when null, so toJson always emits all three keys.
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("extraLarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.extraLarge)
    }
  }
}
