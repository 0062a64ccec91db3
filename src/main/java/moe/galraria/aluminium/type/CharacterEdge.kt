/*
 * Holds the schema object type named CharacterEdge, built once in the companion through
 * ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class CharacterEdge {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("CharacterEdge")
    }
}
