/*
 * Holds the MediaEdge schema object type together with one version argument definition, both
 * created through ResourceHelpers inside the companion.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public  abstract class MediaEdge {
    public companion object {
        public val versionArg: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("version")

        public val type: ObjectType = ResourceHelpers.createObjectType("MediaEdge")
    }
}
