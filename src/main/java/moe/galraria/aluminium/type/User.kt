/*
 * Builds the "User" object type with id as its only key field, also readable as type.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.ObjectType

abstract class User {
  companion object {
    val objectType = ObjectType.Builder("User").keyFields(listOf("id")).build()
    val type get() = objectType
  }
}
