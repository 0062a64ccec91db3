/*
 * Holds one ObjectType built from the name "ThreadCommentMentionNotification" when the companion
 * initializes, exposed only as type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

abstract class ThreadCommentMentionNotification {
  companion object {
    val type: ObjectType = ResourceHelpers.createObjectType("ThreadCommentMentionNotification")
  }
}
