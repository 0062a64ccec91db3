/*
 * Keeps argument definitions named sort, onList, page and perPage beside a "Studio" object type,
 * which the type getter returns unchanged as objectType.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers

abstract class Studio {
  companion object {
    val sortArgument = ResourceHelpers.createArgumentDefinition("sort")
    val onListArgument = ResourceHelpers.createArgumentDefinition("onList")
    val pageArgument = ResourceHelpers.createArgumentDefinition("page")
    val perPageArgument = ResourceHelpers.createArgumentDefinition("perPage")
    val objectType = ResourceHelpers.createObjectType("Studio")
      val type get() = objectType
  }
}
