package moe.galraria.aluminium.data.db.cache.room

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Room type converters backed by JSON **/
class Converters {
    /** converts a list of strings into JSON **/
    @TypeConverter
    fun toJson(value: List<String>): String {
        // The list becomes a JSON array, for example listOf("a", "b") gives ["a","b"].
        return Json.encodeToString(ListSerializer(String.serializer()), value)
    }

    /** converts a list of strings from JSON **/
    @TypeConverter
    fun fromJson(value: String): List<String> {
        // Text that is not a JSON array of strings throws instead of returning an empty list.
        return Json.decodeFromString(ListSerializer(String.serializer()), value)
    }

    /** converts a JSON string to a boolean mapping **/
    @TypeConverter
    fun toBooleanMap(value: String): Map<String, Boolean> {
        // Expects a JSON object, for example {"a":true}.
        return Json.decodeFromString(MapSerializer(String.serializer(), Boolean.serializer()), value)
    }

    /** converts a JSON string to a double mapping **/
    @TypeConverter
    fun toDoubleMap(value: String): Map<String, Double> {
        return Json.decodeFromString(MapSerializer(String.serializer(), Double.serializer()), value)
    }

    /** converts a boolean mapping to a JSON string **/
    @TypeConverter
    fun toBooleanMap(value: Map<String, Boolean>): String {
        return Json.encodeToString(MapSerializer(String.serializer(), Boolean.serializer()), value)
    }

    /** converts a double mapping to a JSON string **/
    @TypeConverter
    fun toDoubleMap(value: Map<String, Double>): String {
        return Json.encodeToString(MapSerializer(String.serializer(), Double.serializer()), value)
    }
}
