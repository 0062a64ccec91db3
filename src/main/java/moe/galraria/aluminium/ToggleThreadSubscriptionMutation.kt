/*
 * Describes one GraphQL mutation for the Apollo runtime that sends a thread id and a subscribe
 * flag to the ToggleThreadSubscription field. It supplies the operation text, its name and a fixed
 * id string, writes the two values as variables, and returns the adapter that reads the reply into
 * Data. The reply may be null at two levels, the wrapper and isSubscribed, so callers must handle
 * both.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.ToggleThreadSubscriptionMutation_ResponseAdapter
import moe.galraria.aluminium.selections.ToggleThreadSubscriptionMutationSelections

/**
 * The property id is the thread to act on. document() passes it as threadId, and it is unrelated
 * to the fixed string returned by id().
 */
class ToggleThreadSubscriptionMutation(val id: Int, val subscribe: Boolean) :
    Mutation<ToggleThreadSubscriptionMutation.Data> {

    data class Data(val toggleThreadSubscription: ToggleThreadSubscription?) :
        Mutation.Data

    data class ToggleThreadSubscription(val isSubscribed: Boolean?)

    override fun id(): String =
        "1be1862c56dc9279a11b28090e52f77b9dec48a1169fc104d862380c1a56708d"

    override fun document(): String =
        "mutation ToggleThreadSubscription(\$id: Int!, \$subscribe: Boolean!) { " +
            "ToggleThreadSubscription(threadId: \$id, subscribe: \$subscribe) { isSubscribed } }"

    override fun name(): String = "ToggleThreadSubscription"

    override fun adapter(): ObjectAdapter<Data> =
        ToggleThreadSubscriptionMutation_ResponseAdapter.Data.obj(false)

    /**
     * Writes name-value pairs into an object the caller has already opened, id first and then
     * subscribe. Both are always written, since the document declares them Int! and Boolean!.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("subscribe")
        BooleanAdapter.toJson(writer, customScalarAdapters, subscribe)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Mutation.mutationType
    )
        .selections(ToggleThreadSubscriptionMutationSelections.selections)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToggleThreadSubscriptionMutation) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (subscribe != other.subscribe) {
            return false
        }
        return true
    }

    /**
     * Folds id and then subscribe with a factor of 31. For id 5 and subscribe true this gives 31 *
     * 0 + 5 = 5, then 31 * 5 + 1231 = 1386, since a JVM Boolean true hashes to 1231.
     */
    override fun hashCode(): Int {
        var __h = 0
        __h = 31 * __h + id.hashCode()
        __h = 31 * __h + subscribe.hashCode()
        return __h
    }

    override fun toString(): String =
        "ToggleThreadSubscriptionMutation(id=$id, subscribe=$subscribe)"

    companion object {
    }
}
