/*
 * Holds one Apollo ObjectType for "Recommendation", built when the companion initializes.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class Recommendation {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("Recommendation")
    }
}
