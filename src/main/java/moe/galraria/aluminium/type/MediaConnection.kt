/*
 * Holds the MediaConnection schema object type; mediaConnectionType is a getter returning that
 * same object.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class MediaConnection {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("MediaConnection")
        val mediaConnectionType get() = type
    }
}
