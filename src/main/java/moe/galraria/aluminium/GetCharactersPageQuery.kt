/*
 * Describes a paged character search that returns one page of characters, optionally filtered by
 * search text and birthday and ordered by a list of CharacterSort values, together with that
 * page's paging info. Each of the four variables is an Optional, and serializeVariables writes
 * only the Present ones, so an absent variable is left out of the request rather than sent as
 * null. adapter() reads the reply into Data, which holds a Page with its PageInfo and a list of
 * Character wrappers around CharacterFragment. document(), id() and rootField() supply the request
 * text, operation id and selections.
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
import moe.galraria.aluminium.adapter.GetCharactersPageQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.selections.GetCharactersPageQuerySelections
import moe.galraria.aluminium.type.CharacterSort
import moe.galraria.aluminium.type.adapter.CharacterSort_ResponseAdapter

/**
 * Each argument can be Optional.Absent, which leaves it out; Optional.Present(null), which sends
 * null; or Optional.Present(value), which sends the value.
 */
class GetCharactersPageQuery(
  val page: Optional<Int?>,
  val search: Optional<String?>,
  val isBirthday: Optional<Boolean?>,
  val sort: Optional<List<CharacterSort?>?>
) : Query<GetCharactersPageQuery.Data> {
  /**
   * Fields are compared as Optional wrappers, so a query with page Absent does not equal one with
   * page Present(null). This matches the difference in what each one sends.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCharactersPageQuery) return false
    if (page != other.page) return false
    if (search != other.search) return false
    if (isBirthday != other.isBirthday) return false
    if (sort != other.sort) return false
    return true
  }

  /**
   * Combines the four fields in the same order as equals, multiplying by 31 at each step, so equal
   * queries always hash alike.
   */
  override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + search.hashCode()
    result = 31 * result + isBirthday.hashCode()
    result = 31 * result + sort.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetCharactersPageQuery(page=" + page + ", search=" + search + ", isBirthday=" + isBirthday + ", sort=" + sort + ")"
  }

  override fun name(): String {
    return "GetCharactersPage"
  }

  override fun document(): String = QUERY_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.type)
    .selections(GetCharactersPageQuerySelections.selections)
    .build()

  override fun adapter(): ObjectAdapter<Data> = GetCharactersPageQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Only variables that were given are written
    if (page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    if (search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, search)
    }
    if (isBirthday is Optional.Present) {
      writer.name("isBirthday")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isBirthday)
    }
    // The adapter is built from the inside out. Each CharacterSort entry may be null, the list
    // itself may be null, and present() unwraps the Optional before writing.
    if (sort is Optional.Present) {
      writer.name("sort")
      CharacterSort_ResponseAdapter.nullable().list().nullable().present()
        .toJson(writer, customScalarAdapters, sort)
    }
  }

  companion object {
    /**
     * The GraphQL document of this query.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetCharactersPage(\$page: Int, \$search: String, \$isBirthday: Boolean, \$sort: [CharacterSort]) { Page(page: \$page) { pageInfo { __typename ...PageInfo } characters(search: \$search, isBirthday: \$isBirthday, sort: \$sort) { __typename ...CharacterFragment } } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }"

    /**
     * A unique identifier for this operation.
     */
    public const val OPERATION_ID: String = "35eca4eaedd91be9de6a70c583aabb70d58aa0d9a50b9ac97ff91e1497c438cb"
  }

  public data class Data(
    public val page: Page?
  ) : Query.Data

  /**
   * pageInfo and characters may each be null, and characters may also hold null entries.
   */
  public data class Page(
    public val pageInfo: PageInfo?,
    public val characters: List<Character?>?
  )

  /**
   * The paging values sit in the nested fragment.PageInfo, with the requested __typename stored
   * beside it.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo
  )

  /**
   * Wraps one character. The fields selected by CharacterFragment, such as name, image, birth date
   * and favourite count, live in characterFragment.
   */
  public data class Character(
    public val __typename: String,
    public val characterFragment: CharacterFragment
  )
}
