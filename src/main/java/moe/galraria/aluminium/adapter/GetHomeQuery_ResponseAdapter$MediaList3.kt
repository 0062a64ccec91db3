/*
 * Parses one entry of the repeatingManga mediaList. After reading __typename it rewinds to the
 * start of the buffered entry so that the CurrentViewEntryFragment adapter can read the fragment's
 * fields from the same data. Buffering comes from obj(true) in the parent list adapter. toJson
 * puts __typename first, then the fragment's fields, all inside one object.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import moe.galraria.aluminium.GetHomeQuery
import moe.galraria.aluminium.fragment.CurrentViewEntryFragment
import moe.galraria.aluminium.fragment.CurrentViewEntryFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object `GetHomeQuery_ResponseAdapter$MediaList3` : Adapter<GetHomeQuery.MediaList3> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeQuery.MediaList3 {
        var __typename: String? = null

        // Only __typename is looked for here. The fragment adapter reads the rest once the reader
        // is rewound.
        while (true) {
            val __field0 = reader.selectName(RESPONSE_NAMES)
            when (__field0) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val __fragmentSpreadResult1: CurrentViewEntryFragment = CurrentViewEntryFragmentImpl_ResponseAdapter.CurrentViewEntryFragment.fromJson(reader, customScalarAdapters)
        val currentViewEntryFragment = __fragmentSpreadResult1

        // missingField throws if __typename was never seen, so such an entry ends the parse
        // instead of producing a value.
        return GetHomeQuery.MediaList3(
            __typename = __typename ?: missingField(reader, "__typename"),
            currentViewEntryFragment = currentViewEntryFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeQuery.MediaList3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CurrentViewEntryFragmentImpl_ResponseAdapter.CurrentViewEntryFragment.toJson(writer, customScalarAdapters, value.currentViewEntryFragment)
    }
}
