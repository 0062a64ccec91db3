/*
 * Holds the schema object type named ActivityLikeNotification, built once through ResourceHelpers
 * for shared reference.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class ActivityLikeNotification {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("ActivityLikeNotification")
    }
}
