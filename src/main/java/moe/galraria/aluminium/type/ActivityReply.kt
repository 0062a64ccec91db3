/*
 * Holds the schema object type named ActivityReply, built once in the companion through
 * ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

/**
 * Activity reply
 */
public  abstract class ActivityReply {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("ActivityReply")
    }
}
