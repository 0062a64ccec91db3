/*
 * Converts the manga list order mutation's JSON response to and from Kotlin objects. Data reads
 * the top-level "UpdateUser" key and hands its object to the UpdateUser adapter, which reads "id"
 * and "__typename". Each fromJson loops over keys matched by their position in RESPONSE_NAMES,
 * keeps each value in a local, and builds the result after the loop. Each toJson writes the same
 * keys back in list order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// JSON adapters for the UpdateMangaListOrderMutation response.
object UpdateMangaListOrderMutation_ResponseAdapter {
    object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateMangaListOrderMutation.Data> {
        /**
         * selectName returns a key's index in this list, which the when branches in fromJson
         * depend on, so reordering the list breaks the mapping.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "UpdateUser"
        )

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateMangaListOrderMutation.Data {
            var _updateUser: moe.galraria.aluminium.UpdateMangaListOrderMutation.UpdateUser? = null
            
            while (true) {
                // Only index 0 is handled; any other result stops reading, and a missing
                // "UpdateUser" key leaves updateUser null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _updateUser = moe.galraria.aluminium.adapter.UpdateMangaListOrderMutation_ResponseAdapter.UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return moe.galraria.aluminium.UpdateMangaListOrderMutation.Data(
                updateUser = _updateUser
            )
        }
        
        /**
         * Adds only the "UpdateUser" name and its value to an object that the caller has already
         * opened.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateMangaListOrderMutation.Data) {
            writer.name("UpdateUser")
            moe.galraria.aluminium.adapter.UpdateMangaListOrderMutation_ResponseAdapter.UpdateUser.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
        }
    }
    
    object UpdateUser : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateMangaListOrderMutation.UpdateUser> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "__typename"
        )

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateMangaListOrderMutation.UpdateUser {
            // Both locals start as null so that the missingField checks below can detect a key
            // that was never read.
            var _id: Int? = null
            var _typename: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // Both fields are required; a missing one fails the read
            return moe.galraria.aluminium.UpdateMangaListOrderMutation.UpdateUser(
                id = _id ?: com.apollographql.apollo.api.missingField(reader, "id"),
                typename = _typename ?: com.apollographql.apollo.api.missingField(reader, "__typename")
            )
        }
        
        /**
         * Writes "id" first and "__typename" second, matching the order of RESPONSE_NAMES.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateMangaListOrderMutation.UpdateUser) {
            writer.name("id")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
    }
}
