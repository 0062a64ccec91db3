/*
 * Keeps one object type, built from the name "UserOptions", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class UserOptions {
  companion object {
    val objectType = ResourceHelpers.createObjectType("UserOptions")
      val type get() = objectType
  }
}
