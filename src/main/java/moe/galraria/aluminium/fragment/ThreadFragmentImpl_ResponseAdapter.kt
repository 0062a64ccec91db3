/*
 * Converts thread data between JSON and ThreadFragment objects. Each nested adapter reads and
 * writes one kind of sub-object, and the ThreadFragment adapter at the end handles the whole
 * thread by passing its nested fields to the others through obj(), nullable() and list() wrappers.
 * Reading walks the keys of one JSON object and stores each value in a local variable chosen by
 * the key's index in RESPONSE_NAMES. Once the keys run out it builds the result, and missingField
 * handles required keys that never arrived. Writing emits the same keys in the same order, and
 * neither direction opens or closes the object itself, so the obj() wrapper or the caller must do
 * that.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.type.adapter.ModRole_ResponseAdapter

/**
 * Holds one stateless adapter object per thread sub-type, and they refer to each other by name:
 * ThreadFragment depends on User, ReplyUser, Category and MediaCategory, which in turn depend on
 * Avatar, Avatar1 and Title.
 */
public object ThreadFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the reply user of a thread, where id, name and __typename are required and
   * avatar may be null.
   */
  public object ReplyUser : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.ReplyUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.ReplyUser {
      // Each local starts null, so after the loop a null means the key never appeared, or for
      // nullable fields arrived as JSON null; a key repeated in the input simply overwrites the
      // earlier value.
      var userId: Int? = null
      var name: String? = null
      var avatar: moe.galraria.aluminium.fragment.ThreadFragment.Avatar1? = null
      var __typename: String? = null
      while (true) {
        // selectName gives the index of the next key within RESPONSE_NAMES, so branch 0 must stay
        // paired with "id", 1 with "name" and so on; any other result ends the loop and the object
        // counts as fully read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              userId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Avatar1 reads only the inside of an object, so obj() supplies the surrounding braces
          // and nullable() turns a JSON null into a null avatar.
          2 ->
              avatar =
                  Avatar1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 ->
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The JSON key "id" is stored as userId, and missingField is given the JSON key rather than
      // the property name; for input {"name":"a","__typename":"User"} the "id" check is the one
      // reached.
      return moe.galraria.aluminium.fragment.ThreadFragment.ReplyUser(
        userId = userId ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        avatar = avatar,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, and every key is written even when its value is
     * null, so reading the output back with fromJson sees the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.ReplyUser,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar1.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * The order here defines the branch indices in fromJson; inserting or reordering a name
     * without shifting the when branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "avatar", "__typename")
  }

  /**
   * Reads and writes a media entry attached to a thread, with required id and __typename plus an
   * optional title object handled by the Title adapter.
   */
  public object MediaCategory : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.MediaCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.MediaCategory {
      var mediaId: Int? = null
      var title: moe.galraria.aluminium.fragment.ThreadFragment.Title? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              mediaId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              title = Title.obj().nullable().fromJson(reader, customScalarAdapters)
          2 ->
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.ThreadFragment.MediaCategory(
        mediaId = mediaId ?: missingField(reader, "id"),
        title = title,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes id, title and __typename in RESPONSE_NAMES order, and a null title becomes JSON null
     * through the same nullable wrapper used on read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.MediaCategory,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("title")
      Title.obj().nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "__typename")
  }

  /**
   * Both strings are optional, so fromJson never calls missingField, and an empty object {} gives
   * an Avatar with both values null.
   */
  public object Avatar : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.Avatar {
      var medium: String? = null
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once its object has been opened, Avatar is built whatever subset of its keys is present.
      return moe.galraria.aluminium.fragment.ThreadFragment.Avatar(
        medium = medium,
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.Avatar,
    ) {
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }

    /**
     * Lists medium before large, the reverse of Avatar1, and toJson follows this same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("medium", "large")
  }

  /**
   * Reads and writes a user with name, id and __typename required and the avatar, moderator roles
   * and donator fields optional.
   */
  public object User : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.User {
      var name: String? = null
      var avatar: moe.galraria.aluminium.fragment.ThreadFragment.Avatar? = null
      var userId: Int? = null
      var moderatorRoles: List<ModRole?>? = null
      var donatorTier: Int? = null
      var donatorBadge: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          2 ->
              userId = IntAdapter.fromJson(reader, customScalarAdapters)
          // Decoded as a nullable list whose entries are themselves nullable ModRole values parsed
          // by ModRole_ResponseAdapter: "moderatorRoles": null gives null, while [null] gives a
          // one-element list holding null.
          3 ->
              moderatorRoles =
                  ModRole_ResponseAdapter.nullable().list().nullable()
                      .fromJson(reader, customScalarAdapters)
          4 ->
              donatorTier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 ->
              donatorBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 ->
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments are evaluated in the order written, so when both name and id are absent
      // the name check is reached first.
      return moe.galraria.aluminium.fragment.ThreadFragment.User(
        name = name ?: missingField(reader, "name"),
        avatar = avatar,
        userId = userId ?: missingField(reader, "id"),
        moderatorRoles = moderatorRoles,
        donatorTier = donatorTier,
        donatorBadge = donatorBadge,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.User,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("moderatorRoles")
      // Uses the same wrapper chain as fromJson, so a null list is written as JSON null and null
      // entries inside it as null array elements.
      ModRole_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.moderatorRoles)
      writer.name("donatorTier")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.donatorTier)
      writer.name("donatorBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donatorBadge)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * Index 2 is "id", which is why branch 2 in fromJson fills userId.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "avatar", "id", "moderatorRoles",
        "donatorTier", "donatorBadge", "__typename")
  }

  /**
   * Reads and writes a single optional userPreferred string, and because only one key is known,
   * every other selectName result ends the loop.
   */
  public object Title : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.Title {
      var userPreferred: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.ThreadFragment.Title(
        userPreferred = userPreferred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.Title,
    ) {
      // The key is written even when userPreferred is null.
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }

    public val RESPONSE_NAMES: List<String> = listOf("userPreferred")
  }

  /**
   * Has the same two optional strings as Avatar but its own type and key order, and ReplyUser uses
   * it for its avatar.
   */
  public object Avatar1 : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.Avatar1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.Avatar1 {
      var large: String? = null
      var medium: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return moe.galraria.aluminium.fragment.ThreadFragment.Avatar1(
        large = large,
        medium = medium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.Avatar1,
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }

    public val RESPONSE_NAMES: List<String> = listOf("large", "medium")
  }

  /**
   * Reads and writes a category where both name and id are required, with the JSON key "id" mapped
   * to categoryId.
   */
  public object Category : Adapter<moe.galraria.aluminium.fragment.ThreadFragment.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment.Category {
      var name: String? = null
      var categoryId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              categoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"name":"General"} the loop ends with categoryId still null, so missingField is called
      // with "id".
      return moe.galraria.aluminium.fragment.ThreadFragment.Category(
        name = name ?: missingField(reader, "name"),
        categoryId = categoryId ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment.Category,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    }

    /**
     * Name comes first here, so branch 0 fills name and branch 1 fills categoryId.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "id")
  }

  public object ThreadFragment : Adapter<moe.galraria.aluminium.fragment.ThreadFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment = readThreadFragment(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment,
    ) {
      writeThreadFragment(writer, customScalarAdapters, value)
    }

    /**
     * Expects the reader to be inside the thread object already, because nothing here calls
     * beginObject; wrapping this adapter in obj() or opening the object beforehand is the caller's
     * job.
     */
    @JvmStatic
    public fun readThreadFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.ThreadFragment {
      // Only id, userId, likeCount and createdAt are required, and every other local may stay null
      // and is passed through as null.
      var id: Int? = null
      var title: String? = null
      var body: String? = null
      var user: moe.galraria.aluminium.fragment.ThreadFragment.User? = null
      var isSticky: Boolean? = null
      var userId: Int? = null
      var replyCommentId: Int? = null
      var replyUserId: Int? = null
      var replyCount: Int? = null
      var likeCount: Int? = null
      var isLiked: Boolean? = null
      var viewCount: Int? = null
      var isLocked: Boolean? = null
      var replyUser: moe.galraria.aluminium.fragment.ThreadFragment.ReplyUser? = null
      var categories: List<moe.galraria.aluminium.fragment.ThreadFragment.Category?>? = null
      var mediaCategories: List<moe.galraria.aluminium.fragment.ThreadFragment.MediaCategory?>? = null
      var createdAt: Int? = null
      var repliedAt: Int? = null
      var isSubscribed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          4 ->
              isSticky = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // This top-level userId is required even though the user object, which carries its own
          // id, is optional.
          5 ->
              userId = IntAdapter.fromJson(reader, customScalarAdapters)
          6 ->
              replyCommentId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 ->
              replyUserId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 ->
              replyCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 ->
              likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          10 ->
              isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 ->
              viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 ->
              isLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 ->
              replyUser = ReplyUser.obj().nullable().fromJson(reader, customScalarAdapters)
          // Categories arrive as a nullable array of nullable objects: [null, {"name":"A","id":3}]
          // yields a two-element list whose first entry is null, and JSON null yields a null list.
          14 ->
              categories = Category.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          15 ->
              mediaCategories = MediaCategory.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          // createdAt is read as a plain Int and is required, while repliedAt may be null.
          16 ->
              createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
          17 ->
              repliedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          18 ->
              isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor is called positionally, so this argument order must match ThreadFragment's
      // parameter order exactly; several neighbours share a type, such as id and userId or the
      // nullable Boolean flags, so a swap would still compile.
      return moe.galraria.aluminium.fragment.ThreadFragment(
        id ?: missingField(reader, "id"),
        title,
        body,
        user,
        isSticky,
        userId ?: missingField(reader, "userId"),
        replyCommentId,
        replyUserId,
        replyCount,
        likeCount ?: missingField(reader, "likeCount"),
        isLiked,
        viewCount,
        isLocked,
        replyUser,
        categories,
        mediaCategories,
        createdAt ?: missingField(reader, "createdAt"),
        repliedAt,
        isSubscribed
      )
    }

    /**
     * Writes the nineteen thread keys in RESPONSE_NAMES order without opening an object, so the
     * caller must have begun one; the "id" key takes its value from the threadId property, while
     * reading passes it as the first constructor argument.
     */
    @JvmStatic
    public fun writeThreadFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.ThreadFragment,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.threadId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("isSticky")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSticky)
      writer.name("userId")
      IntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("replyCommentId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.replyCommentId)
      writer.name("replyUserId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.replyUserId)
      writer.name("replyCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.replyCount)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
      writer.name("isLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
      writer.name("replyUser")
      // replyUser goes through ReplyUser, whose avatar in turn goes through Avatar1, so the nested
      // writes mirror the nested reads.
      ReplyUser.obj().nullable().toJson(writer, customScalarAdapters, value.replyUser)
      writer.name("categories")
      // As in reading, a null categories list is written as JSON null and null entries as null
      // array elements.
      Category.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.categories)
      writer.name("mediaCategories")
      MediaCategory.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.mediaCategories)
      writer.name("createdAt")
      IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("repliedAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.repliedAt)
      writer.name("isSubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)
    }

    /**
     * Nineteen names whose positions 0 to 18 match the when branches in readThreadFragment, and
     * writeThreadFragment writes its keys in this same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "body", "user", "isSticky",
        "userId", "replyCommentId", "replyUserId", "replyCount", "likeCount", "isLiked", "viewCount",
        "isLocked", "replyUser", "categories", "mediaCategories", "createdAt", "repliedAt",
        "isSubscribed")
  }
}
