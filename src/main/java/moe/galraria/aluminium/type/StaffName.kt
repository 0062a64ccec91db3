/*
 * Keeps one object type, built from the name "StaffName", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class StaffName {
  companion object {
    val objectType = ResourceHelpers.createObjectType("StaffName")
      val type get() = objectType
  }
}
