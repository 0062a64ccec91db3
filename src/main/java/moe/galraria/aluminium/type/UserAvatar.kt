/*
 * Keeps one object type, built from the name "UserAvatar", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class UserAvatar {
  companion object {
    val objectType = ResourceHelpers.createObjectType("UserAvatar")
      val type get() = objectType
  }
}
