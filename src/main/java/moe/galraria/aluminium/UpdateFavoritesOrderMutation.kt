/*
 * Describes the GraphQL mutation UpdateFavoritesOrder for the Apollo runtime. It sends up to ten
 * optional lists to UpdateFavouriteOrder: an id list and an order list for each of anime, manga,
 * characters, staff and studios. Each list sits in an Optional, so a caller can leave it out
 * entirely, send null or send values, and serializeVariables writes only the present ones, in a
 * fixed order. Whatever lists are sent, the reply read by adapter() carries only studio edges and
 * their favouriteOrder. equals and hashCode compare all ten Optionals.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.UpdateFavoritesOrderMutation_ResponseAdapter
import moe.galraria.aluminium.selections.UpdateFavoritesOrderMutationSelections

/**
 * Each parameter has three states: Optional.Absent, where the name is not sent;
 * Optional.Present(null), sent as JSON null; or Optional.Present of a list whose elements may
 * themselves be null. The ids and order lists of one kind are passed independently of each other.
 */
class UpdateFavoritesOrderMutation(
    val animeIds: Optional<List<Int?>?>,
    val animeOrder: Optional<List<Int?>?>,
    val mangaIds: Optional<List<Int?>?>,
    val mangaOrder: Optional<List<Int?>?>,
    val characterIds: Optional<List<Int?>?>,
    val characterOrder: Optional<List<Int?>?>,
    val staffIds: Optional<List<Int?>?>,
    val staffOrder: Optional<List<Int?>?>,
    val studioIds: Optional<List<Int?>?>,
    val studioOrder: Optional<List<Int?>?>,
) :
    Mutation<UpdateFavoritesOrderMutation.Data> {

    /**
     * These nested nullable wrappers mirror the selection studios { edges { favouriteOrder } }.
     * Any level of the reply may be null, including single edges.
     */
    data class Data(val updateFavouriteOrder: UpdateFavouriteOrder?) : Mutation.Data

    data class Edge(val favouriteOrder: Int?)

    data class Studios(val edges: List<Edge?>?)

    data class UpdateFavouriteOrder(val studios: Studios?)

    override fun id(): String =
        "1128272c8f1e34b5e1af8f687f7368d96b7f0e39ccc50d518dc5a45cd1f4df91"

    /**
     * Every variable is declared as a nullable [Int] with no !, which is what allows
     * serializeVariables to omit any of them or send it as null.
     */
    override fun document(): String =
        "mutation UpdateFavoritesOrder(\$animeIds: [Int], \$animeOrder: [Int], \$mangaIds: [Int], " +
            "\$mangaOrder: [Int], \$characterIds: [Int], \$characterOrder: [Int], \$staffIds: [Int], " +
            "\$staffOrder: [Int], \$studioIds: [Int], \$studioOrder: [Int]) { " +
            "UpdateFavouriteOrder(animeIds: \$animeIds, animeOrder: \$animeOrder, mangaIds: \$mangaIds, " +
            "mangaOrder: \$mangaOrder, characterIds: \$characterIds, characterOrder: \$characterOrder, " +
            "staffIds: \$staffIds, staffOrder: \$staffOrder, studioIds: \$studioIds, studioOrder: \$studioOrder) { " +
            "studios { edges { favouriteOrder } } } }"

    override fun name(): String = "UpdateFavoritesOrder"

    override fun adapter(): ObjectAdapter<Data> =
        UpdateFavoritesOrderMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Only variables that were explicitly provided are written.
        if (animeIds is Optional.Present) {
            // The name is written only inside the check, because a name with no value after it
            // would leave the JSON object incomplete.
            writer.name("animeIds")
            // present() unwraps the Optional, nullable() lets a null list be written as null,
            // list() writes a JSON array and NullableIntAdapter allows null elements. For example,
            // Present(listOf(3, null)) becomes "animeIds": [3, null].
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, animeIds)
        }
        if (animeOrder is Optional.Present) {
            writer.name("animeOrder")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, animeOrder)
        }
        if (mangaIds is Optional.Present) {
            writer.name("mangaIds")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, mangaIds)
        }
        if (mangaOrder is Optional.Present) {
            writer.name("mangaOrder")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, mangaOrder)
        }
        if (characterIds is Optional.Present) {
            writer.name("characterIds")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, characterIds)
        }
        if (characterOrder is Optional.Present) {
            writer.name("characterOrder")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, characterOrder)
        }
        if (staffIds is Optional.Present) {
            writer.name("staffIds")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, staffIds)
        }
        if (staffOrder is Optional.Present) {
            writer.name("staffOrder")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, staffOrder)
        }
        if (studioIds is Optional.Present) {
            writer.name("studioIds")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, studioIds)
        }
        // This is the last of the ten blocks, and each block writes an independent key. Adding a
        // variable means adding a block like this one and a matching entry in document(), equals,
        // hashCode and toString.
        if (studioOrder is Optional.Present) {
            writer.name("studioOrder")
            NullableIntAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, studioOrder)
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Mutation.mutationType
    )
        .selections(UpdateFavoritesOrderMutationSelections.selections)
        .build()

    /**
     * The Optional values are compared as wrappers, so an instance that omits a list is not equal
     * to one that sends that list as null, matching the different JSON they produce.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateFavoritesOrderMutation) {
            return false
        }
        if (animeIds != other.animeIds) {
            return false
        }
        if (animeOrder != other.animeOrder) {
            return false
        }
        if (mangaIds != other.mangaIds) {
            return false
        }
        if (mangaOrder != other.mangaOrder) {
            return false
        }
        if (characterIds != other.characterIds) {
            return false
        }
        if (characterOrder != other.characterOrder) {
            return false
        }
        if (staffIds != other.staffIds) {
            return false
        }
        if (staffOrder != other.staffOrder) {
            return false
        }
        if (studioIds != other.studioIds) {
            return false
        }
        if (studioOrder != other.studioOrder) {
            return false
        }
        return true
    }

    /**
     * Folds all ten fields in declaration order with a factor of 31, so swapping the contents of
     * two fields, such as animeIds and animeOrder, normally changes the hash.
     */
    override fun hashCode(): Int {
        var __h = 0
        __h = 31 * __h + animeIds.hashCode()
        __h = 31 * __h + animeOrder.hashCode()
        __h = 31 * __h + mangaIds.hashCode()
        __h = 31 * __h + mangaOrder.hashCode()
        __h = 31 * __h + characterIds.hashCode()
        __h = 31 * __h + characterOrder.hashCode()
        __h = 31 * __h + staffIds.hashCode()
        __h = 31 * __h + staffOrder.hashCode()
        __h = 31 * __h + studioIds.hashCode()
        __h = 31 * __h + studioOrder.hashCode()
        return __h
    }

    /**
     * Prints the Optional wrappers as they are, so an Absent field and a Present(null) field read
     * differently.
     */
    override fun toString(): String =
        "UpdateFavoritesOrderMutation(animeIds=$animeIds, animeOrder=$animeOrder, " +
            "mangaIds=$mangaIds, mangaOrder=$mangaOrder, characterIds=$characterIds, " +
            "characterOrder=$characterOrder, staffIds=$staffIds, staffOrder=$staffOrder, " +
            "studioIds=$studioIds, studioOrder=$studioOrder)"

    companion object {
    }
}
