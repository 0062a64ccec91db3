/*
 * Declares the CountryCode custom scalar, mapped to kotlin.Any so its values stay untyped.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.CustomScalarType

public  abstract class CountryCode {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("CountryCode", "kotlin.Any")
    }
}
