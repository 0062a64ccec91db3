/*
 * Converts the JSON response of GetPostDetailsQuery to and from its Kotlin model, with one adapter
 * object per level of the result. Data reads the top-level "Activity" field through Activity.
 * Activity first reads only __typename, then for each of three activity types whose condition
 * holds it rewinds the reader and lets that branch's adapter parse the same object again. Each
 * branch adapter reads __typename and type itself and, after another rewind, hands the whole
 * object to a fragment adapter. Writing takes the same path in reverse, and every branch that is
 * set adds its fields to the one JSON object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import moe.galraria.aluminium.GetPostDetailsQuery
import moe.galraria.aluminium.fragment.MessagePostFragment
import moe.galraria.aluminium.fragment.MessagePostFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PostListFragment
import moe.galraria.aluminium.fragment.PostListFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.fragment.PostStatusFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

public object GetPostDetailsQuery_ResponseAdapter {
  public object Data : Adapter<GetPostDetailsQuery.Data> {
    /**
     * The index of each name here is the number matched in the when branches of fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("Activity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostDetailsQuery.Data {
      var _activity: GetPostDetailsQuery.Activity? = null
      while (true) {
        // The loop ends as soon as selectName finds no further listed name, so only "Activity" is
        // taken from this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the activity object so that the rewinds inside Activity can read it
          // again; nullable maps a JSON null to a null activity.
          0 -> _activity = Activity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostDetailsQuery.Data(
        activity = _activity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.Data
    ) {
      writer.name("Activity")
      // A null activity is written as JSON null under the "Activity" key.
      Activity.obj(true).nullable().toJson(writer, customScalarAdapters, value.activity)
    }
  }

  public object Activity : Adapter<GetPostDetailsQuery.Activity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostDetailsQuery.Activity {
      // Both sets come from customScalarAdapters and are passed to evaluate together with
      // __typename for each type condition below.
      val type = customScalarAdapters.falseVariables
      val knownType = customScalarAdapters.deferredFragmentIdentifiers
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every branch decision depends on __typename, so without it no branch could be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onMessageActivity: GetPostDetailsQuery.OnMessageActivity? = null
      // For __typename "TextActivity", only the TextActivity check below passes, so
      // onMessageActivity and onListActivity stay null.
      if (possibleTypes("MessageActivity").evaluate(type, __typename, knownType, null)) {
        // The loop above has already moved past __typename, so the reader goes back to the start
        // of the object before the branch adapter parses it.
        reader.rewind()
        _onMessageActivity = OnMessageActivity.read(reader, customScalarAdapters)
      }
      var _onTextActivity: GetPostDetailsQuery.OnTextActivity? = null
      if (possibleTypes("TextActivity").evaluate(type, __typename, knownType, null)) {
        reader.rewind()
        _onTextActivity = OnTextActivity.read(reader, customScalarAdapters)
      }
      var _onListActivity: GetPostDetailsQuery.OnListActivity? = null
      if (possibleTypes("ListActivity").evaluate(type, __typename, knownType, null)) {
        reader.rewind()
        _onListActivity = OnListActivity.read(reader, customScalarAdapters)
      }
      return GetPostDetailsQuery.Activity(
        __typename = __typename,
        onMessageActivity = _onMessageActivity,
        onTextActivity = _onTextActivity,
        onListActivity = _onListActivity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.Activity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each branch that is set writes its fields into the same object that already holds
      // __typename.
      value.onMessageActivity?.let { OnMessageActivity.write(writer, customScalarAdapters,
          it) }
      value.onTextActivity?.let { OnTextActivity.write(writer, customScalarAdapters, it) }
      value.onListActivity?.let { OnListActivity.write(writer, customScalarAdapters, it) }
    }
  }

  public object OnMessageActivity : Adapter<GetPostDetailsQuery.OnMessageActivity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostDetailsQuery.OnMessageActivity = read(reader, customScalarAdapters)

    /**
     * Kept public beside fromJson so that Activity can call it directly after its own rewind.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostDetailsQuery.OnMessageActivity {
      var __typename: String? = null
      var type: ActivityType? = null
      // The else branch is the only way out of the loop and it always assigns this, so the value
      // is set before the return below.
      lateinit var messagePostFragment: MessagePostFragment
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // The fragment adapter needs the whole object, including fields this loop has already
            // read, so the reader starts over.
            reader.rewind()
            messagePostFragment =
                MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.fromJson(reader, customScalarAdapters)
            break
          }
        }
      }
      return GetPostDetailsQuery.OnMessageActivity(
        __typename = __typename ?: missingField(reader, "__typename"),
        type = type,
        messagePostFragment = messagePostFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.OnMessageActivity
    ) = write(writer, customScalarAdapters, value)

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.OnMessageActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      // No name is written first, so the fragment's fields go into the same object as __typename
      // and type.
      MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.toJson(writer, customScalarAdapters,
          value.messagePostFragment)
    }
  }

  public object OnTextActivity : Adapter<GetPostDetailsQuery.OnTextActivity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostDetailsQuery.OnTextActivity = read(reader, customScalarAdapters)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostDetailsQuery.OnTextActivity {
      var __typename: String? = null
      var type: ActivityType? = null
      // As in OnMessageActivity.read, the only exit from the loop assigns this before it is used.
      lateinit var postStatusFragment: PostStatusFragment
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // The reader goes back to the start so that the status fragment sees the full object.
            reader.rewind()
            postStatusFragment =
                PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.fromJson(reader, customScalarAdapters)
            break
          }
        }
      }
      return GetPostDetailsQuery.OnTextActivity(
        __typename = __typename ?: missingField(reader, "__typename"),
        type = type,
        postStatusFragment = postStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.OnTextActivity
    ) = write(writer, customScalarAdapters, value)

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.OnTextActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      // The fragment's fields are added directly to the current object, after type.
      PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.toJson(writer, customScalarAdapters,
          value.postStatusFragment)
    }
  }

  public object OnListActivity : Adapter<GetPostDetailsQuery.OnListActivity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostDetailsQuery.OnListActivity = read(reader, customScalarAdapters)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostDetailsQuery.OnListActivity {
      var __typename: String? = null
      var type: ActivityType? = null
      // The else branch, which is the only exit from the loop, assigns this.
      lateinit var postListFragment: PostListFragment
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // The rewind lets the list fragment parse the object from its first field.
            reader.rewind()
            postListFragment =
                PostListFragmentImpl_ResponseAdapter.PostListFragment.fromJson(reader, customScalarAdapters)
            break
          }
        }
      }
      return GetPostDetailsQuery.OnListActivity(
        __typename = __typename ?: missingField(reader, "__typename"),
        type = type,
        postListFragment = postListFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.OnListActivity
    ) = write(writer, customScalarAdapters, value)

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPostDetailsQuery.OnListActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      // The fragment writes its fields into this object, without a key of its own.
      PostListFragmentImpl_ResponseAdapter.PostListFragment.toJson(writer,
          customScalarAdapters, value.postListFragment)
    }
  }
}
