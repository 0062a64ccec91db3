/*
 * Keeps one object type, built from the name "StudioEdge", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class StudioEdge {
  companion object {
    val objectType = ResourceHelpers.createObjectType("StudioEdge")
      val type get() = objectType
  }
}
