/*
 * Holds one Apollo ObjectType for "NotificationOption"; notificationOptionType is a getter
 * returning that same stored value.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class NotificationOption {
    companion object {
        val type: ObjectType = ResourceHelpers.createObjectType("NotificationOption")
        val notificationOptionType get() = type
    }
}
