/*
 * Keeps one object type, built from the name "ThreadComment", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class ThreadComment {
  companion object {
    val objectType = ResourceHelpers.createObjectType("ThreadComment")
      val type get() = objectType
  }
}
