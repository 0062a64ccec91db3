/*
 * Describes one GraphQL operation for Apollo: the query text, the variables it sends and the typed
 * shape of its reply. A client writes page, id and the optional sort and onList through
 * serializeVariables, sends document() under name(), and reads the reply through adapter() into
 * the nested Data, Staff, StaffMedia, Edge and Node classes. The instance is immutable, and the
 * Optional wrappers decide which variables are sent at all.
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
import moe.galraria.aluminium.adapter.GetStaffRolesQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.GetStaffRolesQuerySelections
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.adapter.MediaSort_ResponseAdapter

/**
 * Gets one page of a staff member's media roles
 */
data class GetStaffRolesQuery(
  val page: Int,
  val id: Int,
  val sort: Optional<List<MediaSort?>?>,
  val onList: Optional<Boolean?>,
) : Query<GetStaffRolesQuery.Data> {
  /**
   * Builds the compiled field tree for the reply, rooted at a field named data of the schema's
   * Query type, with its selections taken from GetStaffRolesQuerySelections.root.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(selections = GetStaffRolesQuerySelections.root)
    .build()
  }

  /**
   * Reads the reply JSON into Data through the generated response adapter; obj() wraps that
   * adapter as the ObjectAdapter the interface asks for.
   */
  override fun adapter(): ObjectAdapter<Data> = GetStaffRolesQuery_ResponseAdapter.Data.obj()

  // Writes the variables; sort and onList only when present
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, page)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    // Optional.Absent leaves the key out so the server falls back on its own default, while
    // Optional.present(null) still writes sort as null. The adapter chain mirrors [MediaSort]:
    // each element is nullable, the list is nullable, and present() unwraps the Optional before
    // writing.
    if (sort is Optional.Present) {
      writer.name("sort")
      MediaSort_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, sort)
    }
    if (onList is Optional.Present) {
      writer.name("onList")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, onList)
    }
  }

  override fun id(): String =
      "29dc58f8edb5db6e616fce5e9ae96aefbc85cf8a8ae00a9a9b46e8f588603af5"

  /**
   * staffMedia is asked for with page but no perPage, so the page size is left to the server; each
   * edge pairs a node (MediaView fragment plus id) with a staffRole, and pageInfo selects the
   * PageInfo fragment.
   */
  override fun document(): String =
      "query GetStaffRoles(${'$'}page: Int!, ${'$'}id: Int!, ${'$'}sort: [MediaSort], ${'$'}onList: Boolean) { Staff(id: ${'$'}id) { staffMedia(sort: ${'$'}sort, page: ${'$'}page, onList: ${'$'}onList) { edges { node { __typename ...MediaView id } staffRole } pageInfo { __typename ...PageInfo } } } }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

  override fun name(): String = "GetStaffRoles"

  data class Data(
    val staff: Staff?,
  ) : Query.Data

  data class Staff(
    val staffMedia: StaffMedia?,
  )

  data class StaffMedia(
    val edges: List<Edge?>?,
    val pageInfo: PageInfo?,
  )

  /**
   * staffRole is read from the edge, beside node, not from the media itself.
   */
  data class Edge(
    val node: Node?,
    val staffRole: String?,
  )

  /**
   * __typename and id come straight from the node selection; the other media fields are reached
   * through mediaView.
   */
  data class Node(
    val __typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  data class PageInfo(
    val __typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  companion object
}
