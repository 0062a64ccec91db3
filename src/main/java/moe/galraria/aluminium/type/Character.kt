/*
 * Holds the Character schema object type plus three argument definitions for sort, onList and
 * page, each built once through ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public  abstract class Character {
    public companion object {
        /**
         * Each argument definition is a separate field, so a reference picks the exact argument it
         * needs by field name.
         */
        public val sortArg: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        public val onListArg: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("onList")

        public val pageArg: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val type: ObjectType = ResourceHelpers.createObjectType("Character")
    }
}
