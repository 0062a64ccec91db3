/*
 * Defines a GraphQL query that fetches one page of staff members, optionally filtered by search
 * text and a birthday flag and ordered by a list of StaffSort values. Every variable is an
 * Optional, and serializeVariables writes only the Present ones, so an Absent variable is not sent
 * at all. adapter() reads the reply into Data, whose Page holds the paging info and a flat list of
 * Staff, each wrapping a StaffViewFragment.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.adapter.GetStaffPageQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.selections.GetStaffPageQuerySelections
import moe.galraria.aluminium.type.StaffSort
import moe.galraria.aluminium.type.adapter.StaffSort_ResponseAdapter

/**
 * Optional.Absent and Optional.Present(null) are distinct: the first omits the variable, the
 * second sends null, and equals() treats them as different queries.
 */
class GetStaffPageQuery(
  val page: Optional<Int?>,
  val search: Optional<String?>,
  val isBirthday: Optional<Boolean?>,
  val sort: Optional<List<StaffSort?>?>,
) : Query<GetStaffPageQuery.Data> {
  /**
   * The selections from GetStaffPageQuerySelections are placed under a field named data of the
   * schema's root Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      moe.galraria.aluminium.type.Query.type
  ).selections(
      GetStaffPageQuerySelections.selections
  ).build()

  override fun adapter(): ObjectAdapter<Data> = GetStaffPageQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Only variables that were set are written
    val page = this.page
    if (page is Optional.Present) {
      writer.name("page")
      // With page = Optional.Present(2) and the other three Absent, the variables object is just
      // {"page":2}.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    val search = this.search
    if (search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, search)
    }
    val isBirthday = this.isBirthday
    if (isBirthday is Optional.Present) {
      writer.name("isBirthday")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isBirthday)
    }
    val sort = this.sort
    if (sort is Optional.Present) {
      writer.name("sort")
      // The adapter chain mirrors the type from the inside out: nullable() for each StaffSort?,
      // list() for the List, nullable() for the list itself, and present() to unwrap
      // Optional.Present; for example, Present(listOf(null)) writes [null].
      StaffSort_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, sort)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetStaffPageQuery) return false
    return page == other.page &&
        search == other.search &&
        isBirthday == other.isBirthday &&
        sort == other.sort
  }

  /**
   * Hashes the Optional wrappers rather than the raw values, which keeps it consistent with
   * equals().
   */
  override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + search.hashCode()
    result = 31 * result + isBirthday.hashCode()
    result = 31 * result + sort.hashCode()
    return result
  }

  override fun toString(): String =
      "GetStaffPageQuery(page=$page, search=$search, isBirthday=$isBirthday, sort=$sort)"

  /**
   * Unlike GetStaffInMedia, the order comes from $sort, so when sort is Absent this query passes
   * no sort to staff; $page picks the Page, while $search and $isBirthday filter the staff inside
   * it.
   */
  override fun document(): String =
      "query GetStaffPage(\$page: Int, \$search: String, \$isBirthday: Boolean, \$sort: [StaffSort]) { Page(page: \$page) { pageInfo { __typename ...PageInfo } staff(search: \$search, isBirthday: \$isBirthday, sort: \$sort) { __typename ...StaffViewFragment } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }"

  /**
   * Must match the operation name in document().
   */
  override fun name(): String = "GetStaffPage"

  /**
   * A fixed operation id string that is not computed from document().
   */
  override fun id(): String =
      "919590757fb5ce98ae178f958526b4791faedf3d3fa6ca06ffb63f85a7989d61"

  /**
   * page is null when the response's Page field is null; toString labels it Page after the schema
   * field.
   */
  class Data(
    val page: Page?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return page == other.page
    }

    override fun hashCode(): Int = page.hashCode()

    override fun toString(): String = "Data(Page=$page)"
  }

  /**
   * staff may be null and may contain null entries, and pageInfo reports hasNextPage, currentPage
   * and lastPage through the PageInfo fragment.
   */
  class Page(
    val pageInfo: PageInfo?,
    val staff: List<Staff?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      return pageInfo == other.pageInfo &&
          staff == other.staff
    }

    override fun hashCode(): Int {
      var result = pageInfo.hashCode()
      result = 31 * result + staff.hashCode()
      return result
    }

    override fun toString(): String = "Page(pageInfo=$pageInfo, staff=$staff)"
  }

  /**
   * The fragment type is written with its package because this class's own name PageInfo hides it.
   */
  class PageInfo(
    val __typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      return __typename == other.__typename &&
          pageInfo == other.pageInfo
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
  }

  /**
   * Each list entry carries its __typename plus the StaffViewFragment fields.
   */
  class Staff(
    val __typename: String,
    val staffViewFragment: StaffViewFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Staff) return false
      return __typename == other.__typename &&
          staffViewFragment == other.staffViewFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + staffViewFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Staff(__typename=$__typename, staffViewFragment=$staffViewFragment)"
  }

  /**
   * The empty companion lets other code declare extensions on GetStaffPageQuery.Companion.
   */
  companion object
}
