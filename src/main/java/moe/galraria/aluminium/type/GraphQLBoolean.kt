/*
 * Maps the built-in Boolean scalar to kotlin.Boolean as a custom scalar type.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.CustomScalarType

public  abstract class GraphQLBoolean {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
