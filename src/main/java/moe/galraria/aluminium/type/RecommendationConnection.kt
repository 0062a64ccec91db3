/*
 * Holds one Apollo ObjectType for "RecommendationConnection", built when the companion
 * initializes.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class RecommendationConnection {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("RecommendationConnection")
    }
}
