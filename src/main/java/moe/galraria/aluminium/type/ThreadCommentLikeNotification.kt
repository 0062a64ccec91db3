package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class ThreadCommentLikeNotification {
  companion object {
    /**
     * Runs once, when the companion object is first initialized.
     */
    init {
    ResourceHelpers.createObjectType("ThreadCommentLikeNotification")
    }
  }
}
