/*
 * Keeps one object type, built from the name "UserStatisticTypes", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class UserStatisticTypes {
  companion object {
    val objectType = ResourceHelpers.createObjectType("UserStatisticTypes")
      val type get() = objectType
  }
}
