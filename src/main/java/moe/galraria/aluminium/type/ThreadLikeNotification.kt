/*
 * Holds one ObjectType built from the name "ThreadLikeNotification" when the companion
 * initializes, exposed only as type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class ThreadLikeNotification {
  companion object {
    val type: ObjectType = ResourceHelpers.createObjectType("ThreadLikeNotification")
  }
}
