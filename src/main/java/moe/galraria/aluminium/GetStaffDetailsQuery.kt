/*
 * Describes a GraphQL query keyed by one integer staff id, together with the typed result it
 * parses into. On the request side, id(), document() and name() hand the client the companion
 * constants, and serializeVariables() writes the single variable. On the response side, adapter()
 * turns the JSON into Data, and rootField() ties the selection tree to the schema's Query type.
 * Data nests Staff, which has three connections. Each connection holds edges that wrap a node plus
 * role details, and shared fragment classes carry the repeated media and character fields.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.`GetStaffDetailsQuery_ResponseAdapter$Data`
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.selections.GetStaffDetailsQuerySelections
import moe.galraria.aluminium.type.CharacterRole

/**
 * One staff member with the first page of their staff roles, voice-acting roles and characters.
 */
data class GetStaffDetailsQuery(
  val id: Int,
) : Query<GetStaffDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes exactly one member, id, whatever withDefaultValues is, because the document declares
   * $id as Int! with no default. GetStaffDetailsQuery(42) therefore sends "id": 42 in the
   * variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  /**
   * The response is read through the Data adapter. Passing false to obj asks for the JSON to be
   * read as it streams in, without buffering it first.
   */
  override fun adapter(): ObjectAdapter<Data> = `GetStaffDetailsQuery_ResponseAdapter$Data`.obj(false)

  /**
   * The selection tree comes from GetStaffDetailsQuerySelections.rootSelections, under a root
   * field named data of the schema Query type. It has to describe the same fields as
   * OPERATION_DOCUMENT, so a change to one needs the same change to the other.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = moe.galraria.aluminium.type.Query.type
  ).selections(GetStaffDetailsQuerySelections.rootSelections).build()

  /**
   * staff is nullable, so a response without a Staff object parses to Data(null), and callers must
   * handle a missing person.
   */
  data class Data(
    val staff: Staff?,
  ) : Query.Data

  /**
   * typename holds __typename. The StaffViewFragment values are read from this same JSON object,
   * beside the three connections and not nested below them, because the document spreads
   * ...StaffViewFragment inline.
   */
  data class Staff(
    val typename: String,
    val staffMedia: StaffMedia?,
    val characterMedia: CharacterMedia?,
    val characters: Characters?,
    val staffViewFragment: StaffViewFragment,
  )

  /**
   * Only page 1 of the staff roles is fetched, sorted START_DATE_DESC. Both the list and each of
   * its elements may be null.
   */
  data class StaffMedia(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
    val staffRole: String?,
  )

  /**
   * id appears twice, here and inside mediaView, because the document selects id next to the
   * MediaView spread.
   */
  data class Node(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  /**
   * Also limited to page 1 and sorted START_DATE_DESC. Each edge pairs a media with the character
   * role held in it.
   */
  data class CharacterMedia(
    val edges: List<Edge1?>?,
  )

  /**
   * characters lists the characters tied to this edge's media. characterRole and roleNotes
   * describe that part, and both may be null.
   */
  data class Edge1(
    val node: Node1?,
    val characterRole: CharacterRole?,
    val characters: List<Character?>?,
    val roleNotes: String?,
  )

  data class Node1(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  data class Character(
    val typename: String,
    val characterFragment: CharacterFragment,
  )

  /**
   * Sorted FAVOURITES_DESC and limited to page 1. This is the only connection that selects
   * pageInfo, so only here can hasNextPage tell a caller that more characters exist.
   */
  data class Characters(
    val edges: List<Edge2?>?,
    val pageInfo: PageInfo?,
  )

  /**
   * media lists, for the character in node, the media that the document selects under this edge.
   * Each entry carries a full MediaView.
   */
  data class Edge2(
    val node: Node2?,
    val media: List<Medium?>?,
  )

  data class Node2(
    val typename: String,
    val characterFragment: CharacterFragment,
  )

  data class Medium(
    val typename: String,
    val id: Int,
    val mediaView: MediaView,
  )

  /**
   * The class shares its simple name with the PageInfo fragment, which is why the property needs
   * the fully qualified fragment type.
   */
  data class PageInfo(
    val typename: String,
    val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  companion object {
    const val OPERATION_ID: String = "7f31830ddc20e670e306e9543c966e925b6f224e905394e7724999bd7ecfd375"

    /**
     * The query text is followed by every fragment it spreads. Each fragment body has to select
     * the fields that its Kotlin fragment class and adapter read. Every connection asks for page 1
     * only, so later pages need a different query.
     */
    const val OPERATION_DOCUMENT: String = "query GetStaffDetails(\$id: Int!) { Staff(id: \$id) { __typename ...StaffViewFragment staffMedia(sort: [START_DATE_DESC], page: 1) { edges { node { __typename ...MediaView id } staffRole } } characterMedia(sort: [START_DATE_DESC], page: 1) { edges { node { __typename ...MediaView id } characterRole characters { __typename ...CharacterFragment } roleNotes } } characters(sort: [FAVOURITES_DESC], page: 1) { edges { node { __typename ...CharacterFragment } media { __typename ...MediaView id } } pageInfo { __typename ...PageInfo } } } }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

    const val OPERATION_NAME: String = "GetStaffDetails"
  }
}
