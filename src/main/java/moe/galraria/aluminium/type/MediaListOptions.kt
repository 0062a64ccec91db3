/*
 * Holds the schema object type named MediaListOptions, built once in the companion through
 * ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class MediaListOptions {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("MediaListOptions")
    }
}
