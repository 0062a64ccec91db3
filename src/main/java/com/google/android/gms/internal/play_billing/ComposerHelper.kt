package com.google.android.gms.internal.play_billing

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Project code despite the package: adapter writes shared by the generated response adapters.
 */
object ComposerHelper {

    /**
     * Writes [value] with [adapter], then the name of the next field.
     */
    @JvmStatic
    fun writeValueThenName(
        value: Int,
        adapter: Adapter<Int>,
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        nextName: String,
    ) = a_2.y(value, adapter, writer, customScalarAdapters, nextName)
}
