/*
 * Exposes one Apollo ObjectType for the GraphQL type "MediaTag", created once when the companion
 * initializes.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class MediaTag {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("MediaTag")
    }
}
