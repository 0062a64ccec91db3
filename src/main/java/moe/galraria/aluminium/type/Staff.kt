/*
 * Declares the Staff ObjectType and eight Apollo argument definitions built by ResourceHelpers,
 * and only three distinct strings occur among them: "sort", "page" and "onList".
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class Staff {
    companion object {
        /**
         * The staff, connection and edge prefixes repeat the same strings, so staffSort,
         * connectionSort and edgeSort carry identical names and differ only in the property used.
         * The connection group has no onList definition.
         */
        val staffSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val staffOnList: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("onList")

        val staffPage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        val connectionSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val connectionPage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        val edgeSort: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("sort")

        val edgeOnList: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("onList")

        val edgePage: CompiledArgumentDefinition = ResourceHelpers.createArgumentDefinition("page")

        val type: ObjectType = ResourceHelpers.createObjectType("Staff")
        val staffType get() = type
    }
}
