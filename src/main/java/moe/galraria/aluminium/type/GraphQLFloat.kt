/*
 * Maps the built-in Float scalar to kotlin.Double as a custom scalar type.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.CustomScalarType

public  abstract class GraphQLFloat {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
