/*
 * Holds one ObjectType for "StaffEdge"; staffEdgeType is a getter returning that same stored
 * value.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class StaffEdge {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("StaffEdge")
        val staffEdgeType get() = type
    }
}
