/*
 * Holds the Favourites schema object type and five argument definitions, each built from the same
 * argument name page through ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public  abstract class Favourites {
    public companion object {
        /**
         * The five page definitions are separate fields built by separate calls, so code that
         * reads one must name the exact field it needs; renaming or merging them changes every
         * reference.
         */
        public val pageArg1: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val pageArg2: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val pageArg3: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val pageArg4: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val pageArg5: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val type: ObjectType = ResourceHelpers.createObjectType("Favourites")
    }
}
