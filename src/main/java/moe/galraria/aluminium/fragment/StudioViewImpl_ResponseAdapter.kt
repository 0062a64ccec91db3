/*
 * Converts a studio record between JSON and StudioView. fromJson collects values into nullable
 * locals in any key order, then builds the data class, failing if a required key never arrived.
 * toJson writes the five keys back in RESPONSE_NAMES order, without opening an object itself.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object StudioViewImpl_ResponseAdapter {
  public object StudioView : Adapter<moe.galraria.aluminium.fragment.StudioView> {
    /**
     * A key's index in this list is what selectName returns and selects the when branch, so the
     * order here and in fromJson must match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "isFavourite",
      "favourites",
      "isAnimationStudio",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.StudioView {
      var id: Int? = null
      var name: String? = null
      var isFavourite: Boolean? = null
      var favourites: Int? = null
      var isAnimationStudio: Boolean? = null

      // Each pass reads one key; the loop ends when selectName returns an index outside 0 to 4.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isFavourite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> favourites = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> isAnimationStudio = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name, isFavourite and isAnimationStudio are required: any that stayed null raises
      // through missingField. For example, {"id": 3, "name": "X", "isFavourite": false} fails on
      // isAnimationStudio. favourites alone may be null.
      return moe.galraria.aluminium.fragment.StudioView(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        isFavourite = isFavourite ?: missingField(reader, "isFavourite"),
        favourites = favourites,
        isAnimationStudio = isAnimationStudio ?: missingField(reader, "isAnimationStudio")
      )
    }

    /**
     * Uses non-null adapters for the required fields and NullableIntAdapter only for favourites,
     * matching the read side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: moe.galraria.aluminium.fragment.StudioView,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isFavourite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
      writer.name("favourites")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favourites)
      writer.name("isAnimationStudio")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAnimationStudio)
    }
  }
}
