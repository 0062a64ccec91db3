/*
 * Converts the JSON response of a subscription-toggle mutation into TogglePostSubscriptionMutation
 * objects and back. Data reads one field through a buffered object adapter.
 * ToggleActivitySubscription first reads only __typename. For each type condition that evaluate
 * accepts, it rewinds and passes the whole object to OnMessageActivity, OnTextActivity or
 * OnListActivity. Each of these reads __typename and type, rewinds again and lets a fragment
 * adapter read the same object. Writing follows the same path, adding the fields of every present
 * inline fragment to one JSON object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.TogglePostSubscriptionMutation
import moe.galraria.aluminium.fragment.MessagePostFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PostListFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PostStatusFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.adapter.ActivityType_ResponseAdapter

object TogglePostSubscriptionMutation_ResponseAdapter {
  /**
   * Reads and writes the top-level object, whose only known key is ToggleActivitySubscription.
   */
  object Data : Adapter<TogglePostSubscriptionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.Data {
      var toggleActivitySubscription: TogglePostSubscriptionMutation.ToggleActivitySubscription? =
          null
      while (true) {
        // The loop runs until selectName gives an index with no branch. A key that never appears
        // leaves the field null, so an empty object {} yields Data(null).
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the reader.rewind() calls inside
          // ToggleActivitySubscription can read it more than once.
          0 -> toggleActivitySubscription =
              ToggleActivitySubscription.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TogglePostSubscriptionMutation.Data(toggleActivitySubscription)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.Data
    ) {
      // The key written here must match the one in RESPONSE_NAMES, or a written response could not
      // be read back.
      writer.name("ToggleActivitySubscription")
      ToggleActivitySubscription.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.toggleActivitySubscription)
    }

    val RESPONSE_NAMES: List<String> = listOf("ToggleActivitySubscription")
  }

  object ToggleActivitySubscription : Adapter<TogglePostSubscriptionMutation.ToggleActivitySubscription>
      {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.ToggleActivitySubscription {
      // These two values from customScalarAdapters feed every evaluate call below, which decides
      // whether each inline fragment is read.
      val conditionType = customScalarAdapters.deferredFragmentIdentifiers
      val possibleTypes = customScalarAdapters.falseVariables

      var __typename: String? = null
      var onMessageActivity: TogglePostSubscriptionMutation.OnMessageActivity? = null
      var onTextActivity: TogglePostSubscriptionMutation.OnTextActivity? = null
      var onListActivity: TogglePostSubscriptionMutation.OnListActivity? = null
      // This first pass keeps only __typename, because the type conditions below need it before
      // any fragment can be chosen.
      while (true) {
        when (reader.selectName(ToggleActivitySubscription.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here, before any fragment adapter runs.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The three checks are independent and none returns early. More than one fragment can be
      // filled, and any whose condition fails stays null.
      if (possibleTypes("MessageActivity").evaluate(possibleTypes, __typename,
            conditionType, null)) {
        // Each fragment adapter must see the object from its first key, not from where the
        // __typename pass stopped.
        reader.rewind()
        onMessageActivity = OnMessageActivity.read(reader, customScalarAdapters)
      }
      if (possibleTypes("TextActivity").evaluate(possibleTypes, __typename,
            conditionType, null)) {
        reader.rewind()
        onTextActivity = OnTextActivity.read(reader, customScalarAdapters)
      }
      if (possibleTypes("ListActivity").evaluate(possibleTypes, __typename,
            conditionType, null)) {
        reader.rewind()
        onListActivity = OnListActivity.read(reader, customScalarAdapters)
      }
      return TogglePostSubscriptionMutation.ToggleActivitySubscription(__typename, onMessageActivity,
          onTextActivity, onListActivity)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.ToggleActivitySubscription
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Null fragments write nothing. Each present fragment writes its own __typename, type and
      // fragment fields into the same object after the ones above.
      val onMessageActivity = value.onMessageActivity
      if (onMessageActivity != null) {
        OnMessageActivity.write(writer, customScalarAdapters, onMessageActivity)
      }
      val onTextActivity = value.onTextActivity
      if (onTextActivity != null) {
        OnTextActivity.write(writer, customScalarAdapters, onTextActivity)
      }
      val onListActivity = value.onListActivity
      if (onListActivity != null) {
        OnListActivity.write(writer, customScalarAdapters, onListActivity)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads and writes the MessageActivity inline fragment. read and write are static so
   * ToggleActivitySubscription can call them directly, and fromJson and toJson only delegate to
   * them.
   */
  object OnMessageActivity : Adapter<TogglePostSubscriptionMutation.OnMessageActivity> {
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.OnMessageActivity {
      var __typename: String? = null
      var type: ActivityType? = null
      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES: 0 is __typename and 1 is type.
        // Reordering that list without changing these branches would swap the fields.
        when (reader.selectName(OnMessageActivity.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns both a JSON null and an absent key into a null type.
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter reads its own fields from the same object, which the rewind above
      // returned to its start.
      val messagePostFragment = MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.fromJson(reader,
          customScalarAdapters)
      // missingField throws, so this check runs only after the fragment has been read. Past this
      // line, __typename is known to be non-null.
      if (__typename == null) missingField(reader, "__typename")
      return TogglePostSubscriptionMutation.OnMessageActivity(__typename, type,
          messagePostFragment)
    }

    @JvmStatic
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.OnMessageActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      // The fragment writes its fields directly into the current object, under no key of its own.
      MessagePostFragmentImpl_ResponseAdapter.MessagePostFragment.toJson(writer, customScalarAdapters,
          value.messagePostFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.OnMessageActivity = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.OnMessageActivity
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The order here fixes the indices that read matches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "type")
  }

  /**
   * Same steps as OnMessageActivity, but PostStatusFragmentImpl_ResponseAdapter reads the rewound
   * object.
   */
  object OnTextActivity : Adapter<TogglePostSubscriptionMutation.OnTextActivity> {
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.OnTextActivity {
      var __typename: String? = null
      var type: ActivityType? = null
      while (true) {
        when (reader.selectName(OnTextActivity.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The rewind before this call lets the fragment see __typename and type again along with its
      // own fields.
      val postStatusFragment = PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return TogglePostSubscriptionMutation.OnTextActivity(__typename, type,
          postStatusFragment)
    }

    @JvmStatic
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.OnTextActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      PostStatusFragmentImpl_ResponseAdapter.PostStatusFragment.toJson(writer, customScalarAdapters,
          value.postStatusFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.OnTextActivity = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.OnTextActivity
    ) {
      write(writer, customScalarAdapters, value)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "type")
  }

  /**
   * Same steps as OnMessageActivity, but PostListFragmentImpl_ResponseAdapter reads the rewound
   * object.
   */
  object OnListActivity : Adapter<TogglePostSubscriptionMutation.OnListActivity> {
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.OnListActivity {
      var __typename: String? = null
      var type: ActivityType? = null
      while (true) {
        when (reader.selectName(OnListActivity.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // As in the other fragments, this reads from the start of the same object.
      val postListFragment = PostListFragmentImpl_ResponseAdapter.PostListFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return TogglePostSubscriptionMutation.OnListActivity(__typename, type,
          postListFragment)
    }

    @JvmStatic
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.OnListActivity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("type")
      ActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      PostListFragmentImpl_ResponseAdapter.PostListFragment.toJson(writer, customScalarAdapters,
          value.postListFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TogglePostSubscriptionMutation.OnListActivity = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TogglePostSubscriptionMutation.OnListActivity
    ) {
      write(writer, customScalarAdapters, value)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "type")
  }
}
