/*
 * Converts a notification-options GraphQL fragment between JSON and its Kotlin data classes, with
 * one nested adapter per level. The fragment adapter reads options, id and __typename, and hands
 * options to the Options adapter, which in turn hands each list element to the NotificationOption
 * adapter. Each fromJson collects fields into local nullable variables as names arrive in any
 * order, then builds the data class once no more known fields come. Each toJson writes its fields
 * in a fixed order without opening or closing the object, leaving that to the caller or to the
 * obj() wrapper.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.NotificationType
import moe.galraria.aluminium.type.adapter.NotificationType_ResponseAdapter

object NotificationOptionsFragmentImpl_ResponseAdapter {
  object NotificationOptionsFragment : Adapter<moe.galraria.aluminium.fragment.NotificationOptionsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.NotificationOptionsFragment {
      // Locals start null so fields may arrive in any order; only id and __typename are required
      // later.
      var options: moe.galraria.aluminium.fragment.NotificationOptionsFragment.Options? = null
      var id: Int? = null
      var typename: String? = null
      loop@ while (true) {
        // selectName gives the position of the field name in RESPONSE_NAMES, so branch numbers
        // must match that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested object's braces, and nullable() lets a JSON null become a
          // null options value.
          0 -> options = Options.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.fragment.NotificationOptionsFragment(
        options = options,
        id = id ?: missingField(reader, "id"),
        __typename = typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.NotificationOptionsFragment
    ) {
      writer.name("options")
      Options.obj().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * Reordering these names changes which when branch handles each field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "options",
      "id",
      "__typename"
    )
  }

  object NotificationOption :
      Adapter<moe.galraria.aluminium.fragment.NotificationOptionsFragment.NotificationOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.NotificationOptionsFragment.NotificationOption {
      var type: NotificationType? = null
      var enabled: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NotificationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are nullable, so an empty object still yields NotificationOption(type = null,
      // enabled = null).
      return moe.galraria.aluminium.fragment.NotificationOptionsFragment.NotificationOption(
        type = type,
        enabled = enabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.NotificationOptionsFragment.NotificationOption
    ) {
      writer.name("type")
      NotificationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "enabled"
    )
  }

  object Options : Adapter<moe.galraria.aluminium.fragment.NotificationOptionsFragment.Options> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.NotificationOptionsFragment.Options {
      var notificationOptions:
          List<moe.galraria.aluminium.fragment.NotificationOptionsFragment.NotificationOption?>? = null
      var airingNotifications: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Layered adapters read a nullable list of nullable objects: JSON null gives a null
          // list, and [null, {"enabled": true}] gives a two-element list whose first entry is
          // null.
          0 -> notificationOptions =
              NotificationOption.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> airingNotifications = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return moe.galraria.aluminium.fragment.NotificationOptionsFragment.Options(
        notificationOptions = notificationOptions,
        airingNotifications = airingNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.NotificationOptionsFragment.Options
    ) {
      writer.name("notificationOptions")
      // This is the same adapter chain as the read side, so a null list is written back as JSON
      // null.
      NotificationOption.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.notificationOptions)
      writer.name("airingNotifications")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.airingNotifications)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "notificationOptions",
      "airingNotifications"
    )
  }
}
