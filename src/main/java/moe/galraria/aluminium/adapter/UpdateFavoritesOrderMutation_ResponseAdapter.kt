/*
 * Converts the favourites order mutation's JSON response to and from Kotlin objects by nesting
 * four adapters: Data reads "UpdateFavouriteOrder", that object's "studios", Studios' "edges"
 * list, and each Edge's "favouriteOrder" number. Each level's fromJson matches keys against its
 * RESPONSE_NAMES by position and passes the nested object to the next adapter through
 * obj().nullable(). At every level a value may be null or absent, so no read here fails on a
 * missing key. Each toJson writes the same keys in the same nesting.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// JSON adapters for the UpdateFavoritesOrderMutation response.
object UpdateFavoritesOrderMutation_ResponseAdapter {
    object Data : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateFavoritesOrderMutation.Data> {
        /**
         * This key must match the server's field name exactly, including the "Favourite" spelling,
         * or selectName never returns 0 and the result stays null.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "UpdateFavouriteOrder"
        )

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateFavoritesOrderMutation.Data {
            var _updateFavouriteOrder: moe.galraria.aluminium.UpdateFavoritesOrderMutation.UpdateFavouriteOrder? = null
            
            while (true) {
                // Any index other than 0 ends the loop; a response without this key yields Data
                // with a null updateFavouriteOrder.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _updateFavouriteOrder = moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter.UpdateFavouriteOrder.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return moe.galraria.aluminium.UpdateFavoritesOrderMutation.Data(
                updateFavouriteOrder = _updateFavouriteOrder
            )
        }
        
        /**
         * Writes only a name/value pair and opens no object; the enclosing object is opened by
         * whoever calls this adapter.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateFavoritesOrderMutation.Data) {
            writer.name("UpdateFavouriteOrder")
            moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter.UpdateFavouriteOrder.obj().nullable().toJson(writer, customScalarAdapters, value.updateFavouriteOrder)
        }
    }
    
    object UpdateFavouriteOrder : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateFavoritesOrderMutation.UpdateFavouriteOrder> {
        val RESPONSE_NAMES: List<String> = listOf(
            "studios"
        )

        /**
         * Only "studios" is read at this level, so the result holds a single, possibly null,
         * Studios object.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateFavoritesOrderMutation.UpdateFavouriteOrder {
            var _studios: moe.galraria.aluminium.UpdateFavoritesOrderMutation.Studios? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _studios = moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter.Studios.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return moe.galraria.aluminium.UpdateFavoritesOrderMutation.UpdateFavouriteOrder(
                studios = _studios
            )
        }
        
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateFavoritesOrderMutation.UpdateFavouriteOrder) {
            writer.name("studios")
            moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter.Studios.obj().nullable().toJson(writer, customScalarAdapters, value.studios)
        }
    }
    
    object Studios : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateFavoritesOrderMutation.Studios> {
        val RESPONSE_NAMES: List<String> = listOf(
            "edges"
        )

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateFavoritesOrderMutation.Studios {
            // The type allows both a null list and null entries inside it, mirroring the adapter
            // chain used below.
            var _edges: List<moe.galraria.aluminium.UpdateFavoritesOrderMutation.Edge?>? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read from the inside out: each entry is an Edge object or null, the entries
                    // form a list, and the list itself may be null. For example,
                    // {"edges":[{"favouriteOrder":2},null]} gives a list of Edge(favouriteOrder =
                    // 2) followed by null, while "edges": null gives a null list.
                    0 -> _edges = moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return moe.galraria.aluminium.UpdateFavoritesOrderMutation.Studios(
                edges = _edges
            )
        }
        
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateFavoritesOrderMutation.Studios) {
            writer.name("edges")
            // Uses the same adapter chain as fromJson, so writing and then reading a Studios value
            // gives back the same null and non-null pattern.
            moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }
    }
    
    object Edge : com.apollographql.apollo.api.Adapter<moe.galraria.aluminium.UpdateFavoritesOrderMutation.Edge> {
        val RESPONSE_NAMES: List<String> = listOf(
            "favouriteOrder"
        )

        /**
         * Unlike the UpdateUser adapters, this adapter has no missingField check; if
         * "favouriteOrder" is absent, the result holds null.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): moe.galraria.aluminium.UpdateFavoritesOrderMutation.Edge {
            var _favouriteOrder: Int? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableIntAdapter accepts a JSON null here and stores it as null, so an
                    // edge without an order still builds.
                    0 -> _favouriteOrder = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return moe.galraria.aluminium.UpdateFavoritesOrderMutation.Edge(
                favouriteOrder = _favouriteOrder
            )
        }
        
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: moe.galraria.aluminium.UpdateFavoritesOrderMutation.Edge) {
            writer.name("favouriteOrder")
            // A null favouriteOrder is written as a JSON null, not left out, so the key is always
            // present in the output.
            com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.favouriteOrder)
        }
    }
}
