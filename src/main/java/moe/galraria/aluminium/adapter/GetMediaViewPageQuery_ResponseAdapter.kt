/*
 * Converts the GetMediaViewPageQuery response between JSON and model objects with three nested
 * adapters. Data handles the Page field, Page handles the media list, and Medium handles each
 * element. Medium reads __typename and id, then rewinds so the MediaView fragment adapter can read
 * the same object, and combines both results. Each toJson writes fields in the order its fromJson
 * selects them.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IMPLICIT_NULLABLE_USAGE_IN_RETURN_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_TYPE_PARAMETER_BOUND", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "DEPRECATION")

package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaViewPageQuery
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.MediaViewImpl_ResponseAdapter

object GetMediaViewPageQuery_ResponseAdapter {
  object Medium : Adapter<GetMediaViewPageQuery.Medium> {
    /**
     * selectName returns the index of the matched name in this list, so the when branches below
     * depend on this exact order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaViewPageQuery.Medium {
      var __typename: String? = null
      var id: Int? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the start of the same object.
      reader.rewind()
      // Without the rewind, the fragment adapter would start where the loop stopped and could not
      // select fields already passed.
      val _mediaView: MediaView = MediaViewImpl_ResponseAdapter.MediaView.fromJson(reader,
          customScalarAdapters)

      // missingField raises an error for a required field that was never read, so a Medium is only
      // built when both values are present.
      return GetMediaViewPageQuery.Medium(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        mediaView = _mediaView
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaViewPageQuery.Medium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment adapter writes into the same object, so mediaView's fields sit beside
      // __typename and id rather than under a key of their own.
      MediaViewImpl_ResponseAdapter.MediaView.toJson(writer, customScalarAdapters, value.mediaView)
    }
  }

  object Page : Adapter<GetMediaViewPageQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaViewPageQuery.Page {
      // Unlike Medium's fields, media is optional: if the key never appears, Page is built with
      // null.
      var media: List<GetMediaViewPageQuery.Medium?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each element is a Medium object, buffered so its fromJson
          // can rewind, and may be null; the list itself may also be null, so [{...}, null] yields
          // a Medium then null.
          0 -> media =
              Medium.obj(true).nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMediaViewPageQuery.Page(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaViewPageQuery.Page
    ) {
      writer.name("media")
      Medium.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.media)
    }
  }

  object Data : Adapter<GetMediaViewPageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("Page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaViewPageQuery.Data {
      var page: GetMediaViewPageQuery.Page? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Page never rewinds, so its object is read unbuffered; a JSON null leaves page null.
          0 -> page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMediaViewPageQuery.Data(
        page = page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMediaViewPageQuery.Data
    ) {
      // The key is written as Page with a capital P, matching the name Data.fromJson selects.
      writer.name("Page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
