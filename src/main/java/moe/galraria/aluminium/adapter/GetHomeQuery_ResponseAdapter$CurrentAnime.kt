/*
 * Converts the object under the home query's currentAnime field between JSON and
 * GetHomeQuery.CurrentAnime. That object holds one optional mediaList, and the MediaList adapter
 * parses each of its entries.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetHomeQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object `GetHomeQuery_ResponseAdapter$CurrentAnime` : Adapter<GetHomeQuery.CurrentAnime> {
    /**
     * selectName returns a position in this list, so the when branch numbers below depend on the
     * order of this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "mediaList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeQuery.CurrentAnime {
        var _mediaList: List<GetHomeQuery.MediaList?>? = null

        while (true) {
            val __field0 = reader.selectName(RESPONSE_NAMES)
            when (__field0) {
                // There are two null layers here. A JSON null for the whole field leaves
                // _mediaList null, while [{...}, null] gives a list of two whose second entry is
                // null. obj(true) buffers each entry so that its adapter can rewind.
                0 -> _mediaList = `GetHomeQuery_ResponseAdapter$MediaList`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetHomeQuery.CurrentAnime(
            mediaList = _mediaList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeQuery.CurrentAnime) {
        writer.name("mediaList")
        `GetHomeQuery_ResponseAdapter$MediaList`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.mediaList)
    }
}
