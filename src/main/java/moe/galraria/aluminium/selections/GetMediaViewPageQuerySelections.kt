/*
 * Describes, as Apollo compiled selections, a query that fetches a set of media by id through a
 * single Page field. Only three parts are built: a __typename field, the shared MediaView fragment
 * and id. These are combined under media and then under the root Page field, and the finished list
 * is stored in selections once, when the object is first accessed.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query

public object GetMediaViewPageQuerySelections {
  public val selections: List<CompiledSelection>

  init {
    val __typename = CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
    )
    .build()

    val fragment_MediaViewFragment = CompiledFragment.Builder(
        typeCondition = "Media",
        possibleTypes = listOf("Media")
    )
    .selections(MediaViewSelections.selections)
    .build()

    val id = CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(GraphQLInt.type)
    )
    .build()

    // The only filter is Page.idIn, read from the operation variable "ids". All other media data
    // comes through the MediaView fragment.
    val media = CompiledField.Builder(
        name = "media",
        type = CompiledListType(Media.type)
    )
    .arguments(listOf(CompiledArgument.Builder(Page.idIn).value(CompiledVariable("ids")).build()))
    .selections(
      listOf(
        __typename,
        fragment_MediaViewFragment,
        id
      )
    )
    .build()

    // perPage is a fixed literal of 50 rather than a variable, and no page argument is sent, so
    // callers cannot choose the page or its size.
    val page = CompiledField.Builder(
        name = "Page",
        type = Page.pageType
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(Query.perPage)
        .value(50)
        .build()
      )
    )
    .selections(
      listOf(
        media
      )
    )
    .build()

    selections = listOf(page)
  }
}
