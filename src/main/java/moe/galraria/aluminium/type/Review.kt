/*
 * Holds one ObjectType for "Review"; reviewType is a getter returning that same value.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class Review {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("Review")
        val reviewType get() = type
    }
}
