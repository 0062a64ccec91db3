/*
 * Reads and writes one next-airing-episode response object in two passes. fromJson first scans the
 * object for __typename alone, then rewinds and has the fragment adapter build nextAiringEpisode
 * from that same object. toJson mirrors this: it writes __typename, then lets the fragment adapter
 * add its own fields to the object the caller already opened.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.fragment.NextAiringEpisodeImpl_ResponseAdapter

public object `GetMediaQuery_ResponseAdapter$NextAiringEpisode` : Adapter<GetMediaQuery.NextAiringEpisode> {
    public val responseNames: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.NextAiringEpisode {
        var __typename: String? = null
        // selectName returns 0 only for "__typename". Any other result ends the scan, so
        // __typename stays null if that key never appears.
        loop@ while(true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val nextAiringEpisode =
       NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.fromJson(reader, customScalarAdapters)
        // The fragment is parsed before this check, so its errors surface first. missingField
        // returns Nothing, so once past this check __typename can be passed below as non-null.
        if(__typename == null) {
            missingField(reader, "__typename")
        }

        return GetMediaQuery.NextAiringEpisode(
            __typename = __typename,
            nextAiringEpisode = nextAiringEpisode
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.NextAiringEpisode
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
       NextAiringEpisodeImpl_ResponseAdapter.NextAiringEpisode.toJson(writer, customScalarAdapters,
            value.nextAiringEpisode)
    }
}
