/*
 * Reads and writes the top-level result of the home query, which has five optional objects, each
 * handed to its own adapter. fromJson fills one local per field as names arrive in any order, then
 * builds GetHomeQuery.Data. toJson writes the same five names in a fixed order. These objects are
 * wrapped with obj(false), unbuffered, because their adapters never rewind the reader, unlike the
 * mediaList entries further down.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetHomeQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object `GetHomeQuery_ResponseAdapter$Data` : Adapter<GetHomeQuery.Data> {
    /**
     * Names must match the response keys exactly, including the capital V in Viewer. The position
     * of each name is the index the branches below test for.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "currentAnime",
        "repeatingAnime",
        "currentManga",
        "repeatingManga",
        "Viewer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeQuery.Data {
        var _currentAnime: GetHomeQuery.CurrentAnime? = null
        var _repeatingAnime: GetHomeQuery.RepeatingAnime? = null
        var _currentManga: GetHomeQuery.CurrentManga? = null
        var _repeatingManga: GetHomeQuery.RepeatingManga? = null
        var _viewer: GetHomeQuery.Viewer? = null

        // The loop runs until selectName yields no listed index. A field missing from the response
        // keeps its null start value, so a response holding only Viewer gives a Data with four
        // null fields.
        while (true) {
            val __field0 = reader.selectName(RESPONSE_NAMES)
            when (__field0) {
                0 -> _currentAnime = `GetHomeQuery_ResponseAdapter$CurrentAnime`.obj(false).nullable().fromJson(reader, customScalarAdapters)
                1 -> _repeatingAnime = `GetHomeQuery_ResponseAdapter$RepeatingAnime`.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> _currentManga = `GetHomeQuery_ResponseAdapter$CurrentManga`.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> _repeatingManga = `GetHomeQuery_ResponseAdapter$RepeatingManga`.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> _viewer = `GetHomeQuery_ResponseAdapter$Viewer`.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetHomeQuery.Data(
            currentAnime = _currentAnime,
            repeatingAnime = _repeatingAnime,
            currentManga = _currentManga,
            repeatingManga = _repeatingManga,
            viewer = _viewer
        )
    }

    /**
     * Every field is written even when it is null, so the output always carries all five names,
     * with JSON null for the absent ones. The obj wrapper opens and closes each nested object
     * around the inner adapter's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeQuery.Data) {
        writer.name("currentAnime")
        `GetHomeQuery_ResponseAdapter$CurrentAnime`.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentAnime)
        writer.name("repeatingAnime")
        `GetHomeQuery_ResponseAdapter$RepeatingAnime`.obj(false).nullable().toJson(writer, customScalarAdapters, value.repeatingAnime)
        writer.name("currentManga")
        `GetHomeQuery_ResponseAdapter$CurrentManga`.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentManga)
        writer.name("repeatingManga")
        `GetHomeQuery_ResponseAdapter$RepeatingManga`.obj(false).nullable().toJson(writer, customScalarAdapters, value.repeatingManga)
        writer.name("Viewer")
        `GetHomeQuery_ResponseAdapter$Viewer`.obj(false).nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
}
