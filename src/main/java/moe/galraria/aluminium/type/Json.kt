/*
 * Declares the Json custom scalar, mapped to kotlin.Any.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.CustomScalarType

public  abstract class Json {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Json", "kotlin.Any")
    }
}
