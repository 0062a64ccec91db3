/*
 * Holds the schema object type named FuzzyDate, built once in the companion through
 * ResourceHelpers.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class FuzzyDate {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("FuzzyDate")
    }
}
