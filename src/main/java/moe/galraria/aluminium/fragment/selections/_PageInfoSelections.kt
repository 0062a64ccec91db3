/*
 * Selects a single nullable pageInfo field whose nested hasNextPage and currentPage values are
 * both nullable as well.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.PageInfo

object _PageInfoSelections {
  /**
   * The list holds one entry, and its child selections are built inline because no other field
   * here refers to them.
   */
  val pageInfoFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    )
    .selections(
      listOf(
        CompiledField.Builder(
          name = "hasNextPage",
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
          name = "currentPage",
          type = GraphQLInt.type
        )
        .build()
      )
    )
    .build()
  )
}
