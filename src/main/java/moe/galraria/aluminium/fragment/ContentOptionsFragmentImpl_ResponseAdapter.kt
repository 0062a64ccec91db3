/*
 * Converts the JSON of content options into ContentOptionsFragment and back. The outer adapter
 * reads options, id and __typename, and passes the options object to the Options adapter. That
 * adapter reads three nullable settings through Boolean and enum adapters. Options is wrapped with
 * obj(false), so its object is streamed and never rewound. toJson writes the same fields in the
 * same order, leaving the object braces to the caller.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage
import moe.galraria.aluminium.type.adapter.UserStaffNameLanguage_ResponseAdapter
import moe.galraria.aluminium.type.adapter.UserTitleLanguage_ResponseAdapter

object ContentOptionsFragmentImpl_ResponseAdapter {

  object ContentOptionsFragment: Adapter<moe.galraria.aluminium.fragment.ContentOptionsFragment> {
    /**
     * The when branches depend on this order: index 0 is options, 1 is id and 2 is __typename.
     */
    val responseNames: List<String> = listOf("options", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.ContentOptionsFragment {
      var _options: moe.galraria.aluminium.fragment.ContentOptionsFragment.Options? = null
      var _id: Int? = null
      var __typename: String? = null
      // selectName skips unknown keys and returns -1 at the end of the object, so keys may arrive
      // in any order.
      rootFieldLoop@while(true) {
        when (reader.selectName(responseNames)) {
          // A JSON null here gives null; an object is read by the Options adapter below.
          0 -> _options = Options.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@rootFieldLoop
        }
      }
      // id and __typename are required, so if either is absent missingField throws; options may be
      // null.
      return moe.galraria.aluminium.fragment.ContentOptionsFragment(
        options = _options,
        id = _id ?: missingField(reader, "id"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.ContentOptionsFragment) {
      writer.name("options")
      // The obj(false) wrapper writes the braces around the Options fields.
      Options.obj(false).nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Options: Adapter<moe.galraria.aluminium.fragment.ContentOptionsFragment.Options> {
    val responseNames: List<String> = listOf("displayAdultContent", "titleLanguage", "staffNameLanguage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.fragment.ContentOptionsFragment.Options {
      var _displayAdultContent: Boolean? = null
      var _titleLanguage: UserTitleLanguage? = null
      var _staffNameLanguage: UserStaffNameLanguage? = null
      rootFieldLoop@while(true) {
        when (reader.selectName(responseNames)) {
          // Every setting is nullable, so a missing key and a JSON null both leave the value null.
          0 -> _displayAdultContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The enum value comes from the generated type adapter; nullable() turns a JSON null
          // into null before that adapter is reached.
          1 -> _titleLanguage = UserTitleLanguage_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _staffNameLanguage = UserStaffNameLanguage_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@rootFieldLoop
        }
      }
      return moe.galraria.aluminium.fragment.ContentOptionsFragment.Options(
        displayAdultContent = _displayAdultContent,
        titleLanguage = _titleLanguage,
        staffNameLanguage = _staffNameLanguage
      )
    }

    /**
     * All three names are written even when values are null, so a null setting becomes an explicit
     * JSON null rather than an absent key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.fragment.ContentOptionsFragment.Options) {
      writer.name("displayAdultContent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.displayAdultContent)
      writer.name("titleLanguage")
      UserTitleLanguage_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.titleLanguage)
      writer.name("staffNameLanguage")
      UserStaffNameLanguage_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.staffNameLanguage)
    }
  }
}
