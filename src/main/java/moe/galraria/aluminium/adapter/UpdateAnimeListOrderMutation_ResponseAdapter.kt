/*
 * Converts the anime list order mutation's JSON response to and from Kotlin objects. Data reads
 * the top-level "UpdateUser" key and hands its object to the UpdateUser adapter, which reads "id"
 * and "__typename". Each fromJson runs the same pattern: a loop matches each key against
 * RESPONSE_NAMES by position, stores the value in a local, and builds the result from those locals
 * once the loop ends. Each toJson writes the same keys back in list order.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// JSON adapters for the UpdateAnimeListOrderMutation response.
object UpdateAnimeListOrderMutation_ResponseAdapter {
    object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateAnimeListOrderMutation.Data> {
        /**
         * A key's position in this list is the index selectName returns, so the order must match
         * the branches of the when in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "UpdateUser"
        )

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateAnimeListOrderMutation.Data {
            var _updateUser: moe.galraria.aluminium.UpdateAnimeListOrderMutation.UpdateUser? = null
            
            while (true) {
                // Any result other than a listed index ends the loop, so a response without
                // "UpdateUser" leaves the field null and does not fail.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _updateUser = moe.galraria.aluminium.adapter.UpdateAnimeListOrderMutation_ResponseAdapter.UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return moe.galraria.aluminium.UpdateAnimeListOrderMutation.Data(
                updateUser = _updateUser
            )
        }
        
        /**
         * Writes only a name/value pair and opens no object itself, so the caller must already
         * have begun the enclosing JSON object.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateAnimeListOrderMutation.Data) {
            writer.name("UpdateUser")
            moe.galraria.aluminium.adapter.UpdateAnimeListOrderMutation_ResponseAdapter.UpdateUser.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
        }
    }
    
    object UpdateUser : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateAnimeListOrderMutation.UpdateUser> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "__typename"
        )

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateAnimeListOrderMutation.UpdateUser {
            // Both locals start as null, so the checks after the loop can tell a key that never
            // appeared from one that was read.
            var _userId: Int? = null
            var _typeName: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _userId = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _typeName = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // Both fields are required; a missing one fails the read
            return moe.galraria.aluminium.UpdateAnimeListOrderMutation.UpdateUser(
                userId = _userId ?: com.apollographql.apollo.api.missingField(reader, "id"),
                typename = _typeName ?: com.apollographql.apollo.api.missingField(reader, "__typename")
            )
        }
        
        /**
         * Writes "id" before "__typename", the same order as RESPONSE_NAMES, so a reader of this
         * output meets the keys in the order fromJson lists them.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateAnimeListOrderMutation.UpdateUser) {
            writer.name("id")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
    }
}
