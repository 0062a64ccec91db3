/*
 * Holds the Media schema object type and nine argument definitions, with version, sort, page and
 * perPage each appearing twice plus one isMain.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public  abstract class Media {
    public companion object {
        /**
         * Arguments with the same name are still separate fields from separate calls, so each
         * reference must name its numbered variant.
         */
        public val versionArg1: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("version")

        public val versionArg2: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("version")

        public val sortArg1: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        public val pageArg: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val perPageArg1: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")

        public val sortArg2: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        public val pageArg2: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        public val perPageArg2: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("perPage")

        public val isMainArg: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("isMain")

        /**
         * Unlike its sibling types, Media is built directly with keyFields set to id, so the
         * Apollo normalized cache identifies Media records by their id field instead of by their
         * path.
         */
        public val type: ObjectType = ObjectType.Builder("Media").keyFields(listOf("id")).build()
    }
}
