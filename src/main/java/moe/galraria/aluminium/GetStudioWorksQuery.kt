/*
 * Describes the GraphQL operation that loads one studio together with a page of its media, for use
 * through Apollo. serializeVariables writes page and id always and sort and onList only when
 * present; document() holds the query text sent under name(), and adapter() parses the reply into
 * Data, Studio, Media, Node and PageInfo. The studio's own fields come through the StudioView
 * fragment, and each media node comes through MediaView.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetStudioWorksQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.StudioView
import moe.galraria.aluminium.selections.GetStudioWorksQuerySelections
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.adapter.MediaSort_ResponseAdapter

/**
 * Gets a studio and one page of its media
 */
data class GetStudioWorksQuery(
  val page: Int,
  val id: Int,
  val sort: Optional<List<MediaSort?>?>,
  val onList: Optional<Boolean?>,
) : Query<GetStudioWorksQuery.Data> {
  /**
   * Builds the compiled field tree rooted at a data field of the Query type, using the selections
   * from GetStudioWorksQuerySelections.root.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(selections = GetStudioWorksQuerySelections.root)
    .build()
  }

  override fun adapter(): ObjectAdapter<Data> = GetStudioWorksQuery_ResponseAdapter.Data.obj()

  // Writes the variables; sort and onList only when present
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, page)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    // Absent sends no sort key, so the server picks the order; Present(null) sends an explicit
    // null, and a present list may hold null elements, since both levels of [MediaSort] are
    // nullable.
    if (sort is Optional.Present) {
      writer.name("sort")
      MediaSort_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, sort)
    }
    // Present(true) or Present(false) sends the flag, Present(null) sends null, and Absent omits
    // onList entirely.
    if (onList is Optional.Present) {
      writer.name("onList")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, onList)
    }
  }

  override fun id(): String =
      "8403496b233872f81b2db918232a0937aa56eab3078a448df8009c280e1f1641"

  /**
   * perPage is fixed at 25 in the text, so only page varies between calls: with page set to 2 the
   * server is asked for the second block of up to 25 nodes.
   */
  override fun document(): String =
      "query GetStudioWorks(${'$'}page: Int!, ${'$'}id: Int!, ${'$'}sort: [MediaSort], ${'$'}onList: Boolean) { Studio(id: ${'$'}id) { __typename ...StudioView media(perPage: 25, page: ${'$'}page, sort: ${'$'}sort, onList: ${'$'}onList) { nodes { __typename ...MediaView id } pageInfo { __typename ...PageInfo } } } }  fragment StudioView on Studio { id name isFavourite favourites isAnimationStudio }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

  override fun name(): String = "GetStudioWorks"

  data class Data(
    val studio: Studio?,
  ) : Query.Data

  /**
   * typename and studioView are non-null while media is nullable, so a studio can be returned with
   * no media result.
   */
  data class Studio(
    val typename: String,
    val media: Media?,
    val studioView: StudioView,
  )

  data class Media(
    val nodes: List<Node?>?,
    val pageInfo: PageInfo?,
  )

  data class Node(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  /**
   * Wraps the shared PageInfo fragment, which selects hasNextPage, currentPage and lastPage,
   * together with its typename.
   */
  data class PageInfo(
    val typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  companion object
}
