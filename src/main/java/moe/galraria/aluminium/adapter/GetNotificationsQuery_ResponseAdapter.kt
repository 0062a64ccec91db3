package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetNotificationsQuery
import moe.galraria.aluminium.fragment.ActivityBasic
import moe.galraria.aluminium.fragment.ActivityBasicImpl_ResponseAdapter

/**
 * Adapters that read and write the notification query's response objects; each nested object
 * converts one selection set.
 */
object GetNotificationsQuery_ResponseAdapter {
  /**
   * Reads the activity's own __typename, then reads the same object again through the
   * ActivityBasic fragment adapter.
   */
  object Activity1: Adapter<GetNotificationsQuery.Activity1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetNotificationsQuery.Activity1 {
      var __typename: String? = null
      var activityBasic: ActivityBasic? = null
      // The loop keeps looking up "__typename" and stops at the first result other than 0,
      // including when the object has no more names to read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reading __typename moved the reader forward inside the object, so it goes back to the
      // start of the object and the fragment adapter reads the whole object from the beginning.
      // Without this, the fragment would see only the fields left after __typename.
      reader.rewind()
      // The fragment's fields come from the same JSON object as __typename, not from a nested one.
      activityBasic = ActivityBasicImpl_ResponseAdapter.ActivityBasic.fromJson(reader,
          customScalarAdapters)
      // __typename is required, so missingField stops the parse instead of building an activity
      // with no type name.
      return GetNotificationsQuery.Activity1(
        __typename = __typename ?: missingField(reader, "__typename"),
        activityBasic = activityBasic
      )
    }

    /**
     * Writes fields into an object the caller has already started: there is no beginObject or
     * endObject here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Activity1
    ) {
      // Writes __typename first, then the fragment writes its fields into the same object,
      // mirroring the flat shape that fromJson reads back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ActivityBasicImpl_ResponseAdapter.ActivityBasic.toJson(writer, customScalarAdapters,
          value.activityBasic)
    }
  }

  /**
   * Avatar adapters all share one shape: a single optional "large" string.
   */
  object Avatar7: Adapter<GetNotificationsQuery.Avatar7> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar7 {
      // Stays null if "large" is absent or is JSON null; the two cases give the same result.
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any name other than "large" ends the loop, so only that one field is read.
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar7(
        large = large
      )
    }

    /**
     * The "large" key is always written, even when its value is null. A missing field that is read
     * back and written again therefore comes out as an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar7
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Same two-pass reading as Activity1: __typename first, then a rewind so the ActivityBasic
   * fragment can read the whole object.
   */
  object Activity: Adapter<GetNotificationsQuery.Activity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetNotificationsQuery.Activity {
      var __typename: String? = null
      var activityBasic: ActivityBasic? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after __typename and skip the fields
      // before it.
      reader.rewind()
      activityBasic = ActivityBasicImpl_ResponseAdapter.ActivityBasic.fromJson(reader,
          customScalarAdapters)
      return GetNotificationsQuery.Activity(
        __typename = __typename ?: missingField(reader, "__typename"),
        activityBasic = activityBasic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Activity
    ) {
      // The field order matches Activity1.toJson, so both activity types produce the same JSON
      // layout.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ActivityBasicImpl_ResponseAdapter.ActivityBasic.toJson(writer, customScalarAdapters,
          value.activityBasic)
    }
  }

  object Avatar10: Adapter<GetNotificationsQuery.Avatar10> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar10 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar10(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar10
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar2: Adapter<GetNotificationsQuery.Avatar2> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar2 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar2(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar2
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar3: Adapter<GetNotificationsQuery.Avatar3> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar3 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar3(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar3
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar1: Adapter<GetNotificationsQuery.Avatar1> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar1 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar1(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar1
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar11: Adapter<GetNotificationsQuery.Avatar11> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar11 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar11(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar11
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar4: Adapter<GetNotificationsQuery.Avatar4> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar4 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar4(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar4
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar5: Adapter<GetNotificationsQuery.Avatar5> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar5 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar5(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar5
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar: Adapter<GetNotificationsQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object Avatar6: Adapter<GetNotificationsQuery.Avatar6> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar6 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar6(
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Avatar6
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }
}
