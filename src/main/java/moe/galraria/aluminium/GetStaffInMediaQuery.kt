/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches one page of the staff
 * credited on a single media entry, along with each staff member's role. A caller builds it with a
 * media id and a page. The client sends document() together with the JSON written by
 * serializeVariables, and adapter() reads the reply into the nested Data, Media, Staff, Edge and
 * Node classes. Each Node wraps a StaffViewFragment, and the nested classes only hold values and
 * compare field by field.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetStaffInMediaQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.selections.GetStaffInMediaQuerySelections

/**
 * mediaId is required, and page must be Optional.Present, though the value it holds may be null,
 * in which case an explicit null is sent for $page.
 */
class GetStaffInMediaQuery(
  val mediaId: Int,
  val page: Optional.Present<Int?>,
) : Query<GetStaffInMediaQuery.Data> {
  /**
   * Query is written with its package here because the imported Query name refers to Apollo's
   * interface, not the schema's root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      moe.galraria.aluminium.type.Query.type
  ).selections(
      GetStaffInMediaQuerySelections.rootSelections
  ).build()

  override fun adapter(): ObjectAdapter<Data> =
      GetStaffInMediaQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // page is always present, so it is written unconditionally
    writer.name("page")
    // present() unwraps Optional.Present before NullableIntAdapter writes the Int or a JSON null;
    // with page = Optional.Present(3) and mediaId = 21, the object gets "page":3 and then
    // "mediaId":21.
    NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, mediaId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetStaffInMediaQuery) return false
    return page == other.page &&
        mediaId == other.mediaId
  }

  /**
   * Combines the fields with a 31 multiplier so that queries equal under equals() also hash the
   * same.
   */
  override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + mediaId.hashCode()
    return result
  }

  override fun toString(): String = "GetStaffInMediaQuery(page=$page, mediaId=$mediaId)"

  /**
   * The staff connection is always sorted by RELEVANCE then ID, and the fragments after the query
   * fill in the spreads used inside it; the backslash before each dollar keeps the variable names
   * literal instead of becoming Kotlin string templates.
   */
  override fun document(): String =
      "query GetStaffInMedia(\$page: Int, \$mediaId: Int!) { Media(id: \$mediaId) { staff(page: \$page, sort: [RELEVANCE,ID]) { pageInfo { __typename ...PageInfo } edges { node { __typename ...StaffViewFragment } role } } id __typename } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }"

  /**
   * Must match the operation name declared at the start of document().
   */
  override fun name(): String = "GetStaffInMedia"

  /**
   * The operation id is a fixed string and is not computed from document(), so editing the query
   * text leaves it unchanged.
   */
  override fun id(): String =
      "58cf8db772301429050fee272a8c7c61e9ce504c80e586529d09f406f9abc4a4"

  /**
   * media is null when the response's Media field is null; toString labels it Media after the
   * schema field.
   */
  class Data(
    val media: Media?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return media == other.media
    }

    override fun hashCode(): Int = media.hashCode()

    override fun toString(): String = "Data(Media=$media)"
  }

  /**
   * mediaId holds the Media id field, as the id= label in toString shows, and typename holds the
   * __typename value.
   */
  class Media(
    val staff: Staff?,
    val mediaId: Int,
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Media) return false
      return staff == other.staff &&
          mediaId == other.mediaId &&
          typename == other.typename
    }

    /**
     * A null staff hashes as 0, so with staff = null and mediaId = 5 the result is 31 * 5 +
     * typename.hashCode().
     */
    override fun hashCode(): Int {
      var result = staff.hashCode()
      result = 31 * result + mediaId
      result = 31 * result + typename.hashCode()
      return result
    }

    override fun toString(): String = "Media(staff=$staff, id=$mediaId, __typename=$typename)"
  }

  /**
   * Both edges and each entry in it may be null, so readers check both levels.
   */
  class Staff(
    val pageInfo: PageInfo?,
    val edges: List<Edge?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Staff) return false
      return pageInfo == other.pageInfo &&
          edges == other.edges
    }

    override fun hashCode(): Int {
      var result = pageInfo.hashCode()
      result = 31 * result + edges.hashCode()
      return result
    }

    override fun toString(): String = "Staff(pageInfo=$pageInfo, edges=$edges)"
  }

  /**
   * The nested name PageInfo hides the fragment class of the same name, so the property type is
   * spelled out with its package.
   */
  class PageInfo(
    val typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      return typename == other.typename &&
          pageInfo == other.pageInfo
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(__typename=$typename, pageInfo=$pageInfo)"
  }

  /**
   * role is read from the edge rather than the node, and a null role hashes as 0.
   */
  class Edge(
    val node: Node?,
    val role: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      return node == other.node &&
          role == other.role
    }

    override fun hashCode(): Int {
      var result = node.hashCode()
      result = 31 * result + role.hashCode()
      return result
    }

    override fun toString(): String = "Edge(node=$node, role=$role)"
  }

  /**
   * The staff fields live in staffViewFragment; Node itself adds only the __typename.
   */
  class Node(
    val typename: String,
    val staffViewFragment: StaffViewFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      return typename == other.typename &&
          staffViewFragment == other.staffViewFragment
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + staffViewFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Node(__typename=$typename, staffViewFragment=$staffViewFragment)"
  }

  /**
   * The empty companion lets other code declare extensions on GetStaffInMediaQuery.Companion.
   */
  companion object
}
