/*
 * Converts the JSON of a notifications query response to and from its Kotlin model classes, with
 * one Adapter object per nested type. Each fromJson walks the keys of an object the reader is
 * already inside, matches each key by its index in a name list, collects the values in locals and
 * then builds the model. Each toJson writes name/value pairs in a fixed order into an object the
 * caller has opened. Nested objects go through obj(false).nullable(), which opens and closes the
 * object and maps JSON null to Kotlin null. The two Activity adapters read __typename, rewind, and
 * then let the ActivityBasic fragment adapter read the same object again, so their reader must be
 * able to rewind.
 */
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter

object GetNotificationsQuery_ResponseAdapter {
  /**
   * Reads an activity whose data is split in two: __typename is read here, and the ActivityBasic
   * fragment is read by the fragment's own adapter from the same JSON object.
   */
  object Activity1: Adapter<GetNotificationsQuery.Activity1> {
    /**
     * Only __typename is listed, so the first pass skips every other key and leaves those keys for
     * the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetNotificationsQuery.Activity1 {
      // __typename is required: it stays null only if the key never appears, and in that case the
      // read ends in missingField below.
      var __typename: String? = null
      var activityBasic: ActivityBasic? = null
      // selectName returns 0 when it meets __typename, skips keys that are not listed, and returns
      // -1 at the end of the object, which hits the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has consumed the whole object, so rewind moves the reader back to its first key;
      // without this the fragment adapter would find nothing left to read. Apollo supports rewind
      // only on a reader that holds the object in memory, so callers must pass such a reader to
      // this adapter.
      reader.rewind()
      // The fragment adapter starts again at the first key and picks out its own keys, so one flat
      // JSON object fills both __typename and activityBasic.
      activityBasic = ActivityBasicImpl_ResponseAdapter.ActivityBasic.fromJson(reader,
          customScalarAdapters)
      // missingField throws, so a response without __typename fails here instead of producing a
      // model whose type name is null.
      return GetNotificationsQuery.Activity1(
        __typename = __typename ?: missingField(reader, "__typename"),
        activityBasic = activityBasic
      )
    }

    /**
     * Writes one flat object: __typename first, then the fragment's keys into the same object.
     * This mirrors fromJson, which reads both from one object. The caller opens and closes the
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Activity1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key name is written before this call because the fragment adapter writes its own keys.
      ActivityBasicImpl_ResponseAdapter.ActivityBasic.toJson(writer, customScalarAdapters,
          value.activityBasic)
    }
  }

  /**
   * Reads an object with one optional string key. For {"large":"a.png"} the loop sets large at
   * index 0 and the next selectName call ends it, giving Avatar7(large = "a.png"); for {} the loop
   * ends at once and large stays null.
   */
  object Avatar7: Adapter<GetNotificationsQuery.Avatar7> {
    val RESPONSE_NAMES: List<String> = listOf("large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Avatar7 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter turns a JSON null into Kotlin null, so {"large":null} and a
          // missing key give the same result.
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar7(
        large = large
      )
    }

    /**
     * Always writes the key, as JSON null when value.large is null, so writing Avatar7(null)
     * produces {"large":null} rather than {}.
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
   * Uses the same two-pass read as Activity1 but builds GetNotificationsQuery.Activity.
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
      // Needed for the same reason as in Activity1: the fragment adapter has to start again from
      // the first key of the object.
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
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys follow __typename inside the same object.
      ActivityBasicImpl_ResponseAdapter.ActivityBasic.toJson(writer, customScalarAdapters,
          value.activityBasic)
    }
  }

  /**
   * Reads the single optional large key. If the key appears twice, each match assigns large again,
   * so the last value wins.
   */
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

  /**
   * Keys other than large are skipped by selectName rather than treated as an error, so extra
   * fields in the object do not stop parsing.
   */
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

  /**
   * The position of large in RESPONSE_NAMES is what branch 0 matches. Adding a field means
   * appending its name and adding a branch with the next index.
   */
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

  /**
   * There is no beginObject or endObject here: the adapter expects to start inside the object, and
   * obj() sets that up.
   */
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

  /**
   * Keeps nothing between calls. large is a local, so the single shared object instance can parse
   * any number of avatars.
   */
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

  /**
   * Uses the nullable string adapter for both reading and writing. StringAdapter requires a
   * string, so with it a JSON null for large would make reading fail.
   */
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

  /**
   * Same single-key shape as Avatar7: a large that is absent or null gives Avatar5(large = null).
   */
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

  /**
   * Same one-key read and write as the other avatar adapters, building Avatar.
   */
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

  /**
   * Same single-key shape, building Avatar6. The output always contains large.
   */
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

  /**
   * Same one-key large shape, building Avatar8.
   */
  object Avatar8: Adapter<GetNotificationsQuery.Avatar8> {
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Avatar8 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar8(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Avatar8
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * User9 reaches this adapter through obj(false).nullable(), so an avatar that is JSON null never
   * calls this fromJson and becomes a null avatar on User9.
   */
  object Avatar9: Adapter<GetNotificationsQuery.Avatar9> {
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Avatar9 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Avatar9(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Avatar9
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Reads one optional comment string. {"comment":"hi"} gives Comment(comment = "hi"), while {} or
   * a null value gives comment = null.
   */
  object Comment: Adapter<GetNotificationsQuery.Comment> {
    public val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Comment {
      var comment: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Comment(
              comment = comment
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Comment
    ) {
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  /**
   * Same shape as Comment, building Comment1. The output always carries the comment key, whether
   * or not it is null.
   */
  object Comment1: Adapter<GetNotificationsQuery.Comment1> {
    public val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Comment1 {
      var comment: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Comment1(
              comment = comment
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Comment1
    ) {
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  /**
   * Same single nullable comment key, building Comment2.
   */
  object Comment2: Adapter<GetNotificationsQuery.Comment2> {
    public val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Comment2 {
      var comment: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Comment2(
              comment = comment
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Comment2
    ) {
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  /**
   * Same single nullable comment key, building Comment3. A repeated key keeps the last value.
   */
  object Comment3: Adapter<GetNotificationsQuery.Comment3> {
    public val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Comment3 {
      var comment: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.Comment3(
              comment = comment
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Comment3
    ) {
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  /**
   * Same one-key large shape as the avatar adapters, building CoverImage.
   */
  object CoverImage: Adapter<GetNotificationsQuery.CoverImage> {
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.CoverImage {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.CoverImage(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.CoverImage
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Same one-key large shape, building CoverImage1. A missing large becomes null.
   */
  object CoverImage1: Adapter<GetNotificationsQuery.CoverImage1> {
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.CoverImage1 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.CoverImage1(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.CoverImage1
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Same one-key large shape, building CoverImage2.
   */
  object CoverImage2: Adapter<GetNotificationsQuery.CoverImage2> {
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.CoverImage2 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.CoverImage2(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.CoverImage2
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Same one-key large shape, building CoverImage3.
   */
  object CoverImage3: Adapter<GetNotificationsQuery.CoverImage3> {
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.CoverImage3 {
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsQuery.CoverImage3(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.CoverImage3
    ) {
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Top-level data object with two optional members, keyed Viewer and Page with capital letters
   * exactly as they appear in the JSON. Each member is parsed by its own adapter wrapped in
   * obj(false).nullable(), so either one may be missing or null and the result is still built.
   */
  object Data: Adapter<GetNotificationsQuery.Data> {
    /**
     * Index 0 is Viewer and index 1 is Page, and the when branches below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("Viewer", "Page")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Data {
      var viewer: GetNotificationsQuery.Viewer? = null
      var page: GetNotificationsQuery.Page? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Viewer is parsed by the nested Viewer adapter in this object, while Page is handled by
          // GetNotificationsQuery_ResponseAdapter_Page.
          0 -> viewer = GetNotificationsQuery_ResponseAdapter.Viewer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> page = GetNotificationsQuery_ResponseAdapter_Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither member is checked for null: {} gives Data(viewer = null, page = null).
      return GetNotificationsQuery.Data(
              viewer = viewer,
              page = page
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Data
    ) {
      // Writes both keys even when their values are null, in the same order as RESPONSE_NAMES.
      writer.name("Viewer")
      GetNotificationsQuery_ResponseAdapter.Viewer.obj(false).nullable().toJson(writer, customScalarAdapters, value.viewer)
      writer.name("Page")
      GetNotificationsQuery_ResponseAdapter_Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Reads a user in which name, id and __typename are required and avatar is optional. The keys
   * can come in any order because each one is matched by its index in RESPONSE_FIELDS.
   */
  object User9: Adapter<GetNotificationsQuery.User9> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsQuery.User9 {
      var _name: String? = null
      var _avatar: GetNotificationsQuery.Avatar9? = null
      var _id: Int? = null
      var _typename: String? = null
      // break@loop leaves the while loop once selectName reports that no listed key remains.
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Avatar9 is wrapped so that its nested object is opened and closed around the read, and
          // a JSON null becomes a null avatar.
          1 -> _avatar = Avatar9.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so the !! that follows never sees null. For
      // {"id":3,"__typename":"User"} the read stops here because name is absent.
      if (_name == null) {
        missingField(reader, "name")
      }
      var __name:String = _name!!
      if (_id == null) {
        missingField(reader, "id")
      }
      var __id:Int = _id!!
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      var __typename:String = _typename!!
      // The arguments are positional and must follow the constructor's order: name, avatar, id,
      // __typename.
      return GetNotificationsQuery.User9(__name, _avatar, __id, __typename)
    }

    /**
     * Writes the keys in RESPONSE_FIELDS order and writes avatar as null when it is absent, so
     * fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.User9
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar9.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * Although declared after the methods, it is initialised when the object is first used, before
     * fromJson can run. Its order fixes the indices 0 to 3 used in fromJson.
     */
    val RESPONSE_FIELDS = listOf("name", "avatar", "id", "__typename")

  }

  /**
   * Reads the Viewer object. The unread count may be absent or null, but id and __typename may
   * not. For {"unreadNotificationCount":2,"id":7,"__typename":"User"} the result is Viewer(2, 7,
   * "User"); without the count it is Viewer(null, 7, "User").
   */
  object Viewer: Adapter<GetNotificationsQuery.Viewer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsQuery.Viewer {
      var _unreadNotificationCount: Int? = null
      var _id: Int? = null
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // NullableIntAdapter accepts null here, while IntAdapter on the next branch requires a
          // number for id.
          0 -> _unreadNotificationCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id is checked before __typename, so when both are missing the error names id.
      if (_id == null) {
        missingField(reader, "id")
      }
      var __id:Int = _id!!
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      var __typename:String = _typename!!
      // The arguments are positional, in the constructor's order: count, id, __typename.
      return GetNotificationsQuery.Viewer(_unreadNotificationCount, __id, __typename)
    }

    /**
     * Writes the keys in RESPONSE_FIELDS order and always includes unreadNotificationCount, as
     * null when it is unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotificationsQuery.Viewer
    ) {
      writer.name("unreadNotificationCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadNotificationCount)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * The order here must match the when branches in fromJson: 0 is the count, 1 is id and 2 is
     * __typename.
     */
    val RESPONSE_FIELDS = listOf("unreadNotificationCount", "id", "__typename")

  }
}
