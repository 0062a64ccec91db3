/*
 * Holds one Apollo ObjectType for "MessageActivity"; messageActivityType is a getter returning
 * that same stored value.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class MessageActivity {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("MessageActivity")
        val messageActivityType get() = type
    }
}
