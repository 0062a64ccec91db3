/*
 * Converts the JSON response of ToggleLikeMutation to and from its Kotlin model classes with
 * Apollo's JsonReader and JsonWriter. Data reads the single ToggleLikeV2 field and passes its
 * object to the ToggleLikeV2 adapter, wrapped with obj(true) so that object is buffered and can be
 * read more than once. The ToggleLikeV2 adapter first finds __typename. For each of six concrete
 * types that this type name matches, it rewinds and parses the same object again with that type's
 * fragment adapter. Each fragment adapter requires likeCount and reads isLiked, plus activityId or
 * type for some kinds; writing follows the same path, with fragment fields flattened next to
 * __typename.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.ToggleLikeMutation
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

/**
 * Holds one stateless adapter object per model class; each keeps only an immutable name list, so
 * the same object can serve every parse and write.
 */
object ToggleLikeMutation_ResponseAdapter {
  object Data : Adapter<ToggleLikeMutation.Data> {
    private val RESPONSE_NAMES = listOf("ToggleLikeV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.Data {
      // Stays null both when the key is absent and when its value is JSON null, because nothing
      // checks for its presence.
      var toggleLikeV2: ToggleLikeMutation.ToggleLikeV2? = null
      // Runs until selectName gives no index from RESPONSE_NAMES; if the key appears twice, the
      // later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that ToggleLikeV2.fromJson can rewind it, and
          // nullable() turns a JSON null into a null field instead of failing.
          0 -> toggleLikeV2 =
              ToggleLikeV2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleLikeMutation.Data(
        toggleLikeV2 = toggleLikeV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.Data,
    ) {
      // Writes only the name and value; opening and closing the surrounding object is left to the
      // caller, while obj puts the inner object in its own braces.
      writer.name("ToggleLikeV2")
      ToggleLikeV2.obj(true).nullable().toJson(writer, customScalarAdapters, value.toggleLikeV2)
    }
  }

  object ToggleLikeV2 : Adapter<ToggleLikeMutation.ToggleLikeV2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.ToggleLikeV2 {
      // Both sets go unchanged into every evaluate call below, together with the __typename read
      // first.
      val cSet = customScalarAdapters.falseVariables
      val dSet = customScalarAdapters.deferredFragmentIdentifiers

      var __typename: String? = null
      var onThreadComment: ToggleLikeMutation.OnThreadComment? = null
      var onThread: ToggleLikeMutation.OnThread? = null
      var onActivityReply: ToggleLikeMutation.OnActivityReply? = null
      var onListActivity: ToggleLikeMutation.OnListActivity? = null
      var onTextActivity: ToggleLikeMutation.OnTextActivity? = null
      var onMessageActivity: ToggleLikeMutation.OnMessageActivity? = null

      // This first pass keeps only __typename; the fragment keys are passed over here and read
      // later, after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when the key is absent, so no type matching is tried on
      // an object without a type name.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching fragment is read again from the start of the object
      if (possibleTypes("ThreadComment").evaluate(cSet, __typename, dSet, null)) {
        // Moves the reader back to the first key of the buffered object; without it the fragment
        // adapter would start past the last key and find no likeCount.
        reader.rewind()
        onThreadComment = OnThreadComment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Thread").evaluate(cSet, __typename, dSet, null)) {
        reader.rewind()
        onThread = OnThread.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ActivityReply").evaluate(cSet, __typename, dSet, null)) {
        reader.rewind()
        onActivityReply = OnActivityReply.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ListActivity").evaluate(cSet, __typename, dSet, null)) {
        reader.rewind()
        onListActivity = OnListActivity.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("TextActivity").evaluate(cSet, __typename, dSet, null)) {
        reader.rewind()
        onTextActivity = OnTextActivity.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MessageActivity").evaluate(cSet, __typename, dSet, null)) {
        reader.rewind()
        onMessageActivity = OnMessageActivity.fromJson(reader, customScalarAdapters)
      }
      // Fragments whose type did not match come back as null, so callers must test which on-field
      // is set.
      return ToggleLikeMutation.ToggleLikeV2(
        __typename = __typename,
        onThreadComment = onThreadComment,
        onThread = onThread,
        onActivityReply = onActivityReply,
        onListActivity = onListActivity,
        onTextActivity = onTextActivity,
        onMessageActivity = onMessageActivity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.ToggleLikeV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its keys straight into the object that already holds
      // __typename, with no nested object, which is the flat shape that fromJson reads back.
      value.onThreadComment?.let { OnThreadComment.toJson(writer, customScalarAdapters,
          it) }
      value.onThread?.let { OnThread.toJson(writer, customScalarAdapters, it) }
      value.onActivityReply?.let { OnActivityReply.toJson(writer, customScalarAdapters, it) }
      value.onListActivity?.let { OnListActivity.toJson(writer, customScalarAdapters, it) }
      value.onTextActivity?.let { OnTextActivity.toJson(writer, customScalarAdapters, it) }
      value.onMessageActivity?.let { OnMessageActivity.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnThreadComment : Adapter<ToggleLikeMutation.OnThreadComment> {
    /**
     * The indices of this list are the branch numbers in the when below, so its order and the
     * branches must change together.
     */
    private val RESPONSE_NAMES = listOf("isLiked", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.OnThreadComment {
      // May stay null, since NullableBooleanAdapter accepts JSON null and the field has no
      // presence check.
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter does not accept a JSON null, so likeCount ends up either as a number or
          // unset.
          1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a fragment without likeCount fails the whole parse, and the
      // constructor below always gets a non-null Int.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return ToggleLikeMutation.OnThreadComment(
        isLiked = isLiked,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.OnThreadComment,
    ) {
      // Fields are written in a fixed order, and a null isLiked is still written as an explicit
      // JSON null.
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Follows the same rules as OnThreadComment: likeCount is required, isLiked is optional, and
   * keys outside the list are passed over.
   */
  object OnThread : Adapter<ToggleLikeMutation.OnThread> {
    private val RESPONSE_NAMES = listOf("isLiked", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.OnThread {
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws here rather than building an OnThread with no like count.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return ToggleLikeMutation.OnThread(
        isLiked = isLiked,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.OnThread,
    ) {
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Adds an optional activityId to the isLiked and likeCount pair; likeCount is still the only
   * required key.
   */
  object OnActivityReply : Adapter<ToggleLikeMutation.OnActivityReply> {
    private val RESPONSE_NAMES = listOf("activityId", "isLiked", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.OnActivityReply {
      var activityId: Int? = null
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter lets activityId be JSON null or absent, unlike likeCount.
          0 -> activityId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent likeCount aborts the parse even when activityId and isLiked were both read.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return ToggleLikeMutation.OnActivityReply(
        activityId = activityId,
        isLiked = isLiked,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.OnActivityReply,
    ) {
      // activityId is always written, as JSON null when unset, so the output keeps all three keys.
      writer.name("activityId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.activityId)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Reads an optional ActivityType next to the shared isLiked and likeCount pair.
   */
  object OnListActivity : Adapter<ToggleLikeMutation.OnListActivity> {
    private val RESPONSE_NAMES = listOf("type", "isLiked", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.OnListActivity {
      var type: ActivityType? = null
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ActivityType_ResponseAdapter decodes the value, and nullable() lets a JSON null
          // through as null instead of failing.
          0 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only likeCount is checked; a missing type or isLiked is allowed and stays null.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return ToggleLikeMutation.OnListActivity(
        type = type,
        isLiked = isLiked,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.OnListActivity,
    ) {
      writer.name("type")
      // The same nullable wrapper writes a null type as JSON null.
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Has the same keys and checks as OnListActivity, so a change to one of the activity fragments
   * usually has to be made in all three.
   */
  object OnTextActivity : Adapter<ToggleLikeMutation.OnTextActivity> {
    private val RESPONSE_NAMES = listOf("type", "isLiked", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.OnTextActivity {
      var type: ActivityType? = null
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent type leaves the field null; only likeCount is checked below.
          0 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws here, so OnTextActivity is never built with a null likeCount.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return ToggleLikeMutation.OnTextActivity(
        type = type,
        isLiked = isLiked,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.OnTextActivity,
    ) {
      // Writes type first, matching the key order that the other activity fragments use.
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Has the same keys, rules and order as the other two activity fragments, with MessageActivity
   * as the matching type name.
   */
  object OnMessageActivity : Adapter<ToggleLikeMutation.OnMessageActivity> {
    private val RESPONSE_NAMES = listOf("type", "isLiked", "likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ToggleLikeMutation.OnMessageActivity {
      var type: ActivityType? = null
      var isLiked: Boolean? = null
      var likeCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decoded with the shared ActivityType adapter, so type values accepted here are the
          // same as in the other activity fragments.
          0 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A message activity without likeCount fails the parse just like the other five fragments.
      if (likeCount == null) {
        missingField(reader, "likeCount")
      }

      return ToggleLikeMutation.OnMessageActivity(
        type = type,
        isLiked = isLiked,
        likeCount = likeCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToggleLikeMutation.OnMessageActivity,
    ) {
      // Writes type, isLiked and likeCount in a fixed order, with nulls written as explicit JSON
      // nulls.
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }
}
