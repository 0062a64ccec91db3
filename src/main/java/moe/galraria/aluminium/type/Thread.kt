/*
 * Holds one "Thread" object type, readable as objectType or through type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class Thread {
  companion object {
    val objectType = ResourceHelpers.createObjectType("Thread")
      val type get() = objectType
  }
}
