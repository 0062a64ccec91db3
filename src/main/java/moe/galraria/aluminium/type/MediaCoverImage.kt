/*
 * Holds the MediaCoverImage schema object type; objectType is a getter returning that same object.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class MediaCoverImage {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("MediaCoverImage")
        val objectType get() = type
    }
}
