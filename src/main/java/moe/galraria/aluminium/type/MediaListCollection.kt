/*
 * Holds the schema object type named MediaListCollection, built once in the companion through
 * ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

/**
 * Media list collection
 */
public  abstract class MediaListCollection {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("MediaListCollection")
    }
}
