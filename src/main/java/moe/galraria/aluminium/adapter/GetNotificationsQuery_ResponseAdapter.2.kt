package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetNotificationsQuery

/**
 * Each nested object is the adapter for the query model type of the same name. Types with
 * identical fields still get separate adapters because their model classes differ.
 */
object GetNotificationsQuery_ResponseAdapter {
  object Avatar8: Adapter<GetNotificationsQuery.Avatar8> {
    /**
     * The position of a name in this list is the branch number in fromJson, so the list and the
     * when branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("large")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Avatar8 {
      var large: String? = null
      // Reads the fields of an object the caller has already opened, with no beginObject or
      // endObject here. Any selectName result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If "large" appears twice, the later value overwrites the earlier one.
          0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "large" key leaves the field null, the same result as an explicit JSON null.
      return GetNotificationsQuery.Avatar8(
              large = large
              )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetNotificationsQuery.Avatar8
    ) {
      // The key must be written before its value. A null is written as JSON null rather than
      // skipped, so "large" is always present in the output.
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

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

  object Comment: Adapter<GetNotificationsQuery.Comment> {
    public val RESPONSE_NAMES: List<String> = listOf("comment")

    /**
     * This follows the same rules as Avatar8: a missing or repeated "comment" key gives null or
     * the last value, and the enclosing object is opened by the caller.
     */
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

  object Data: Adapter<GetNotificationsQuery.Data> {
    /**
     * These keys must match the response spelling exactly, including the capitals. Index 0 is
     * Viewer and index 1 is Page, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("Viewer", "Page")

    override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetNotificationsQuery.Data {
      var viewer: GetNotificationsQuery.Viewer? = null
      var page: GetNotificationsQuery.Page? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj wraps the child adapter so it opens and closes the nested object around the
          // child's field loop. nullable turns a JSON null into a null viewer.
          0 -> viewer = GetNotificationsQuery_ResponseAdapter.Viewer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> page = GetNotificationsQuery_ResponseAdapter.Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either field stays null if its key never appears in the response.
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
      // Keys are written with the same spelling and order as RESPONSE_NAMES, so fromJson can read
      // this output back unchanged.
      writer.name("Viewer")
      // The wrappers must match the ones used in fromJson, so a null viewer is written as JSON
      // null and a present one as a nested object.
      GetNotificationsQuery_ResponseAdapter.Viewer.obj(false).nullable().toJson(writer, customScalarAdapters, value.viewer)
      writer.name("Page")
      GetNotificationsQuery_ResponseAdapter.Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
