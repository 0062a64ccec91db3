/*
 * Maps the built-in String scalar to kotlin.String as a custom scalar type.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.CustomScalarType

public  abstract class GraphQLString {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
