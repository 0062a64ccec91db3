/*
 * Keeps one object type, built from the name "StaffImage", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class StaffImage {
  companion object {
    val objectType = ResourceHelpers.createObjectType("StaffImage")
      val type get() = objectType
  }
}
