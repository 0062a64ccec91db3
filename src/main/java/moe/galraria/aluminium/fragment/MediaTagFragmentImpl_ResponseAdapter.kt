/*
 * Converts a media tag between a JSON response object and a MediaTagFragment. fromJson reads
 * entries whose keys match RESPONSE_NAMES into nullable locals until selectName returns an index
 * outside 0–8, then builds the fragment and rejects a missing id or name. toJson writes all nine
 * keys in the same order. The JSON keys id, name, description and category fill the properties
 * tagId, tagName, tagDescription and tagCategory.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MediaTagFragmentImpl_ResponseAdapter {
  object MediaTagFragment : Adapter<moe.galraria.aluminium.fragment.MediaTagFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        moe.galraria.aluminium.fragment.MediaTagFragment {
      // Every local starts as null so that a key absent from the JSON can be detected once the
      // loop ends.
      var _id: Int? = null
      var tagName: String? = null
      var tagDescription: String? = null
      var tagCategory: String? = null
      var isGeneralSpoiler: Boolean? = null
      var isAdult: Boolean? = null
      var userId: Int? = null
      var isMediaSpoiler: Boolean? = null
      var rank: Int? = null
      while (true) {
        // The branch number is the key's position in RESPONSE_NAMES, so "isAdult" goes to branch
        // 5, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only id and name are read with non-nullable adapters; the other seven keys accept JSON
          // null.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters) 
          1 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters) 
          2 -> tagDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          3 -> tagCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          4 -> isGeneralSpoiler = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) 
          5 -> isAdult = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) 
          6 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters) 
          7 -> isMediaSpoiler = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) 
          8 -> rank = NullableIntAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // missingField ends the build if id or name never appeared, so an object that holds only
      // "name" fails on "id".
      return moe.galraria.aluminium.fragment.MediaTagFragment(
        tagId = _id ?: missingField(reader, "id"),
        tagName = tagName ?: missingField(reader, "name"),
        tagDescription = tagDescription,
        tagCategory = tagCategory,
        isGeneralSpoiler = isGeneralSpoiler,
        isAdult = isAdult,
        userId = userId,
        isMediaSpoiler = isMediaSpoiler,
        rank = rank
      )
    }

    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must frame
     * them. Nullable properties are written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: moe.galraria.aluminium.fragment.MediaTagFragment
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.tagId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagDescription)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagCategory)
      writer.name("isGeneralSpoiler")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGeneralSpoiler)
      writer.name("isAdult")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("isMediaSpoiler")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMediaSpoiler)
      writer.name("rank")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)
    }

    /**
     * The order here must match the branch numbers in fromJson, or values would go to the wrong
     * properties.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "category",
        "isGeneralSpoiler", "isAdult", "userId", "isMediaSpoiler", "rank")
  }
}
