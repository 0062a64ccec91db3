/*
 * Maps the built-in Int scalar to kotlin.Int as a custom scalar type.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.CustomScalarType

public  abstract class GraphQLInt {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
