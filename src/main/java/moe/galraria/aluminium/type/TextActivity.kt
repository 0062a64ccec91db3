/*
 * Keeps one object type, built from the name "TextActivity", readable as objectType or type.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class TextActivity {
  companion object {
    val objectType = ResourceHelpers.createObjectType("TextActivity")
      val type get() = objectType
  }
}
