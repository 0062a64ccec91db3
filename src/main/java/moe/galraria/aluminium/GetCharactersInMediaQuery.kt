/*
 * Describes one GraphQL query that fetches a single media entry by its numeric id, along with one
 * page of its characters ordered by role and then id, each with its voice actors. A caller builds
 * the query from mediaId and page. serializeVariables turns those into the JSON variables, while
 * document() and id() give the request text and operation id. adapter() reads the reply into the
 * nested Data, Media, Characters, PageInfo and Edge classes, and rootField() describes the same
 * shape using the selections from GetCharactersInMediaQuerySelections.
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
import moe.galraria.aluminium.adapter.GetCharactersInMediaQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.CharacterFromMedia
import moe.galraria.aluminium.selections.GetCharactersInMediaQuerySelections

/**
 * page is typed Optional.Present, so the page variable is always sent, though the value it wraps
 * may be null.
 */
class GetCharactersInMediaQuery(
  val mediaId: Int,
  val page: Optional.Present<Int?>
) : Query<GetCharactersInMediaQuery.Data> {
  /**
   * Two queries are equal only when both mediaId and page match. page is compared as the Optional
   * wrapper, so Present(null) and Present(1) are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCharactersInMediaQuery) return false
    if (page != other.page) return false
    if (mediaId != other.mediaId) return false
    return true
  }

  /**
   * Uses the same two fields as equals so that equal queries hash alike; for example, mediaId 5
   * gives 31 * page.hashCode() + 5.
   */
  override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + mediaId.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetCharactersInMediaQuery(page=" + page + ", mediaId=" + mediaId + ")"
  }

  override fun name(): String {
    return "GetCharactersInMedia"
  }

  override fun document(): String = QUERY_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder("data", moe.galraria.aluminium.type.Query.type)
    .selections(GetCharactersInMediaQuerySelections.selections)
    .build()

  override fun adapter(): ObjectAdapter<Data> = GetCharactersInMediaQuery_ResponseAdapter.Data.obj()

  /**
   * Both variables are written on every call, page first. page goes through present(), which
   * unwraps the Optional, so a wrapped null is written as a JSON null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("page")
    NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    writer.name("mediaId")
    IntAdapter.toJson(writer, customScalarAdapters, mediaId)
  }

  companion object {
    /**
     * The GraphQL document of this query.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetCharactersInMedia(\$page: Int, \$mediaId: Int!) { Media(id: \$mediaId) { characters(page: \$page, sort: [ROLE,ID]) { pageInfo { __typename ...PageInfo } edges { __typename ...CharacterFromMedia } } id __typename } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }  fragment CharacterFromMedia on CharacterEdge { name node { __typename ...CharacterFragment } role voiceActors { __typename ...StaffViewFragment } }"

    /**
     * A unique identifier for this operation.
     */
    public const val OPERATION_ID: String = "8c9b8259df2e54db90dfddea54ac03922aee247b985af1541d09a4f4ca62690a"
  }

  public data class Data(
    public val media: Media?
  ) : Query.Data

  public data class Media(
    public val characters: Characters?,
    public val id: Int,
    public val __typename: String
  )

  /**
   * pageInfo and edges may each be null, and edges may also contain null entries, so each level
   * needs its own null check.
   */
  public data class Characters(
    public val pageInfo: PageInfo?,
    public val edges: List<Edge?>?
  )

  /**
   * The paging values (hasNextPage, currentPage and lastPage, per the document) live in the nested
   * fragment.PageInfo. __typename is kept beside it because the document requests it.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo
  )

  /**
   * Each edge carries the CharacterFromMedia fragment, which the document fills with the edge's
   * name, role, character node and voice actors.
   */
  public data class Edge(
    public val __typename: String,
    public val characterFromMedia: CharacterFromMedia
  )
}
