/*
 * Keeps one object type, built from the name "StudioConnection", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class StudioConnection {
  companion object {
    val objectType = ResourceHelpers.createObjectType("StudioConnection")
      val type get() = objectType
  }
}
