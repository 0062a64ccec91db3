/*
 * Keeps one object type, built from the name "ThreadCategory", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class ThreadCategory {
  companion object {
    val objectType = ResourceHelpers.createObjectType("ThreadCategory")
      val type get() = objectType
  }
}
