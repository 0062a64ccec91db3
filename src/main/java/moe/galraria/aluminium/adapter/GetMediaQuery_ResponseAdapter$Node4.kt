/*
 * Reads and writes one node built around the recommendation fragment. fromJson scans only for
 * __typename, rewinds, and lets the recommendation fragment adapter read the full object into
 * recommendationFragment. toJson writes __typename, then delegates to the same fragment adapter,
 * which writes its fields into the object the caller opened.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.`RecommendationFragmentImpl_ResponseAdapter$RecommendationFragment`

public object `GetMediaQuery_ResponseAdapter$Node4` : Adapter<GetMediaQuery.Node4> {
    public val responseNames: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Node4 {
        var __typename: String? = null
        // selectName gives 0 only for "__typename". Any other result ends the loop, so a missing
        // key leaves __typename null.
        loop@ while(true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // Because of the rewind, this read starts at the top of the object and sees __typename as
        // well as the fragment's own keys.
        val recommendationFragment =
       `RecommendationFragmentImpl_ResponseAdapter$RecommendationFragment`.fromJson(reader,
            customScalarAdapters)
        // missingField returns Nothing, so passing this check makes __typename non-null for the
        // constructor.
        if(__typename == null) {
            missingField(reader, "__typename")
        }

        return GetMediaQuery.Node4(
            __typename = __typename,
            recommendationFragment = recommendationFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.Node4
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
       `RecommendationFragmentImpl_ResponseAdapter$RecommendationFragment`.toJson(writer,
            customScalarAdapters, value.recommendationFragment)
    }
}
