/*
 * Describes the GraphQL mutation UpdateAnimeListOrder for the Apollo runtime. It holds one
 * MediaListOptionsInput, sends it as the animeListOptions argument of UpdateUser, and asks for the
 * updated user's id and __typename. serializeVariables hands the writing of the options to their
 * input adapter, while adapter() and rootField() supply the response reader and the selection tree
 * that describe the reply's shape. equals and hashCode depend on options alone.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.UpdateAnimeListOrderMutation_ResponseAdapter
import moe.galraria.aluminium.selections.UpdateAnimeListOrderMutationSelections
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.adapter.MediaListOptionsInput_InputAdapter

class UpdateAnimeListOrderMutation(val options: MediaListOptionsInput) :
    Mutation<UpdateAnimeListOrderMutation.Data> {

    data class Data(val updateUser: UpdateUser?) : Mutation.Data

    /**
     * Written as a plain class instead of a data class, but equals, hashCode and toString still
     * cover both properties, comparing userId before typename.
     */
    class UpdateUser(val typename: String, val userId: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UpdateUser) {
                return false
            }
            if (userId != other.userId) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var __h = 0
            __h = 31 * __h + userId.hashCode()
            __h = 31 * __h + typename.hashCode()
            return __h
        }

        override fun toString(): String = "UpdateUser(userId=$userId, typename=$typename)"
    }

    override fun id(): String =
        "d914645809588f8c62aaf0392e43b867b39dc3861289d78e001dc1045bdb1b30"

    /**
     * The single variable is declared non-null, so serializeVariables always writes it.
     */
    override fun document(): String =
        "mutation UpdateAnimeListOrder(\$options: MediaListOptionsInput!) { " +
            "UpdateUser(animeListOptions: \$options) { id __typename } }"

    override fun name(): String = "UpdateAnimeListOrder"

    override fun adapter(): ObjectAdapter<Data> =
        UpdateAnimeListOrderMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("options")
        // obj(false) turns the input adapter into an object adapter, so the options are written as
        // one nested JSON object under the options name. The fields inside that object are chosen
        // by the adapter, not here.
        MediaListOptionsInput_InputAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            options
        )
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Mutation.mutationType
    )
        .selections(UpdateAnimeListOrderMutationSelections.selections)
        .build()

    /**
     * Two mutations are equal exactly when their options are equal, so this relies on
     * MediaListOptionsInput's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateAnimeListOrderMutation) {
            return false
        }
        if (options != other.options) {
            return false
        }
        return true
    }

    /**
     * With one field the fold reduces to 31 * 0 + options.hashCode(), so the result is just the
     * options' hash.
     */
    override fun hashCode(): Int {
        var __h = 0
        __h = 31 * __h + options.hashCode()
        return __h
    }

    override fun toString(): String = "UpdateAnimeListOrderMutation(options=$options)"

    companion object {
    }
}
