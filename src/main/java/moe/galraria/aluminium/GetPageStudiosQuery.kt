/*
 * Builds the Apollo query that lists studios one page at a time, optionally filtered by a search
 * string, along with the page's pagination info. Both variables are Optional, and
 * serializeVariables writes only the present ones, so the caller decides whether each argument is
 * sent at all. The adapter from adapter() parses responses into Data. Data's Page holds a PageInfo
 * wrapper around the PageInfo fragment and a list of Studio wrappers around StudioView.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetPageStudiosQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.selections.GetPageStudiosQuerySelections

/**
 * Optional.Absent leaves a variable out of the request, while Optional.Present(null) still sends
 * it as an explicit null, which the server may treat differently from an omitted argument.
 */
data class GetPageStudiosQuery(
  val page: Optional<Int?>,
  val search: Optional<String?>
) : Query<GetPageStudiosQuery.Data> {

  companion object {
    val DOCUMENT: String =
        "query GetPageStudios(${'$'}page: Int, ${'$'}search: String) { Page(page: ${'$'}page) { pageInfo { __typename ...PageInfo } studios(search: ${'$'}search) { __typename ...StudioView } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment StudioView on Studio { id name isFavourite favourites isAnimationStudio }"

    val OPERATION_ID: String =
        "25882214df91263ff503a0d3151788924603a7216d70b9ce2b4db1c77859d0b0"

    val OPERATION_NAME: String = "GetPageStudios"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    // Absent variables are left out of the request
    if (page is Optional.Present) {
      writer.name("page")
      // present() unwraps the Present value, so Present(3) writes "page": 3 and Present(null)
      // writes "page": null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    if (search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, search)
    }
  }

  override fun adapter(): ObjectAdapter<Data> = GetPageStudiosQuery_ResponseAdapter.Data.obj(
      false)

  override fun rootField(): CompiledField {
    val rootType: ObjectType = moe.galraria.aluminium.type.Query.type
    val builder = CompiledField.Builder("data",rootType)
    builder.selections(GetPageStudiosQuerySelections.selections)
    return builder.build()
  }

  data class Data(
    val page: Page?
  ) : Query.Data

  /**
   * pageInfo carries hasNextPage, currentPage and lastPage as selected in DOCUMENT; the studios
   * list and each entry in it may be null.
   */
  data class Page(
    val pageInfo: PageInfo?,
    val studios: List<Studio?>?
  )

  /**
   * This wrapper shares its name with the fragment type, so the fragment is written fully
   * qualified to tell the two apart.
   */
  data class PageInfo(
    val __typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo
  )

  data class Studio(
    val __typename: String,
    val studioView: StudioView
  )

}
