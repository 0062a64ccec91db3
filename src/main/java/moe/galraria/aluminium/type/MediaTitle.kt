/*
 * Holds one Apollo ObjectType for "MediaTitle"; objectType, mediaTitleType and mediaTitle are
 * getters that all return that same stored instance.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class MediaTitle {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("MediaTitle")
        val objectType get() = type
        val mediaTitleType get() = type
        val mediaTitle get() = type
    }
}
