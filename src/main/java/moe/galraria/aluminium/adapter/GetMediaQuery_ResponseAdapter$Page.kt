/*
 * Reads and writes the page object, which holds only the threads list. Unlike the node adapters,
 * it has no fragment, no rewind and no required field, so a response without "threads" yields a
 * Page whose threads is null.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetMediaQuery

public object `GetMediaQuery_ResponseAdapter$Page` : Adapter<GetMediaQuery.Page> {
    public val responseNames: List<String> = listOf(
        "threads"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Page {
        var threads: List<GetMediaQuery.Thread?>? = null
        loop@ while(true) {
            when (reader.selectName(responseNames)) {
                // The chain reads from the outside in. The outer nullable() allows a null list,
                // list() reads the array, the inner nullable() allows null entries, and obj(true)
                // buffers each thread object before its adapter reads it. For example, [null,
                // {...}] gives a two-item list whose first item is null.
                0 -> threads =
                    GetMediaQuery_ResponseAdapter_Thread.obj(true).nullable().list().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }

        return GetMediaQuery.Page(
            threads = threads
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetMediaQuery.Page
    ) {
        // The "threads" name is always written, with a JSON null as its value when value.threads
        // is null.
        writer.name("threads")
        GetMediaQuery_ResponseAdapter_Thread.obj(true).nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.threads)
    }
}
