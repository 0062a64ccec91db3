/*
 * Lazily builds one shared Json that ignores unknown keys and encodes default values.
 */
package moe.galraria.aluminium.core.data

import kotlinx.serialization.json.Json

val jsonLazy = lazy {
    Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}

fun getJson(): Json = jsonLazy.value

@get:JvmName("json")
val json: Json
    get() = getJson()
