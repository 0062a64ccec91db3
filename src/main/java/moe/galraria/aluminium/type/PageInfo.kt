/*
 * Holds one Apollo ObjectType for "PageInfo"; pageInfoType and pageInfo are getters returning that
 * same stored instance.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class PageInfo {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("PageInfo")
        val pageInfoType get() = type
        val pageInfo get() = type
    }
}
