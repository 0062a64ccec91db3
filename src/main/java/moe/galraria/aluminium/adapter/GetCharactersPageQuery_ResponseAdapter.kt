/*
 * Converts the characters-page query's JSON response to and from GetCharactersPageQuery models.
 * Data reads Page, and Page reads a PageInfo and a nullable list of nullable Character items.
 * Character and PageInfo read __typename, rewind the object and pass it to the CharacterFragment
 * and PageInfo fragment adapters, so Page must wrap both in obj(true). toJson mirrors this by
 * writing __typename before each fragment's fields.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetCharactersPageQuery
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.fragment.CharacterFragmentImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter

object GetCharactersPageQuery_ResponseAdapter {
  /**
   * Each list item is read twice: first for __typename, then by the CharacterFragment adapter from
   * the start of the same object.
   */
  object Character : Adapter<GetCharactersPageQuery.Character> {
    private val RESPONSE_FIELDS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersPageQuery.Character {
      var __typename: String? = null

      // Any selectName result other than 0 ends this pass, and a repeated __typename keeps the
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment adapter reads the same object again from the start
      reader.rewind()
      // This needs the buffering that Page adds with obj(true); without it the rewind could not
      // get back to the item's start.
      val _characterFragment: CharacterFragment =
          CharacterFragmentImpl_ResponseAdapter.CharacterFragment.fromJson(reader,
          customScalarAdapters)

      return GetCharactersPageQuery.Character(
        __typename = __typename ?: missingField(reader, "__typename"),
        characterFragment = _characterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersPageQuery.Character
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment adapter writes its fields into the same JSON object, after __typename.
      CharacterFragmentImpl_ResponseAdapter.CharacterFragment.toJson(writer,
          customScalarAdapters, value.characterFragment)
    }
  }

  /**
   * Response root: a missing or null Page leaves page null.
   */
  object Data : Adapter<GetCharactersPageQuery.Data> {
    private val RESPONSE_FIELDS: List<String> = listOf("Page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersPageQuery.Data {
      var _page: GetCharactersPageQuery.Page? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // obj(false) is used because Page.fromJson reads straight through and never rewinds.
          0 -> _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCharactersPageQuery.Data(
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersPageQuery.Data
    ) {
      writer.name("Page")
      Page.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.page)
    }
  }

  object Page : Adapter<GetCharactersPageQuery.Page> {
    /**
     * The order here, pageInfo then characters, sets the meaning of branches 0 and 1 below.
     */
    private val RESPONSE_FIELDS: List<String> = listOf("pageInfo", "characters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersPageQuery.Page {
      var _pageInfo: GetCharactersPageQuery.PageInfo? = null
      var _characters: List<GetCharactersPageQuery.Character?>? = null

      // Example: {"characters":[null],"pageInfo":null} gives pageInfo null and a one-item list
      // holding null.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _pageInfo = PageInfo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Both the list and its items are nullable, and each non-null item is buffered so
          // Character can rewind it.
          1 -> _characters =
              Character.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetCharactersPageQuery.Page(
        pageInfo = _pageInfo,
        characters = _characters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersPageQuery.Page
    ) {
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.pageInfo)
      // Both keys are written even when their values are null.
      writer.name("characters")
      Character.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.characters)
    }
  }

  /**
   * Reads the same way as Character, but hands the rewound object to the shared PageInfo fragment
   * adapter.
   */
  object PageInfo : Adapter<GetCharactersPageQuery.PageInfo> {
    private val RESPONSE_FIELDS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCharactersPageQuery.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment adapter reads the same object again from the start
      reader.rewind()
      // The qualified name keeps this nested PageInfo object from shadowing the fragment type.
      val _pageInfo: moe.galraria.aluminium.fragment.PageInfo =
          PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

      return GetCharactersPageQuery.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = _pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCharactersPageQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment's fields follow __typename in the same object.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters,
          value.pageInfo)
    }
  }
}
