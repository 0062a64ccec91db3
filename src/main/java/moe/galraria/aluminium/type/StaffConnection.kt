/*
 * Holds one ObjectType for "StaffConnection"; staffConnectionType is a getter returning that same
 * value.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class StaffConnection {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("StaffConnection")
        val staffConnectionType get() = type
    }
}
