/*
 * Keeps one object type, built from the name "UserStatistics", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class UserStatistics {
  companion object {
    val objectType = ResourceHelpers.createObjectType("UserStatistics")
      val type get() = objectType
  }
}
