/*
 * Holds a paged GraphQL query that lists the media one character appears in, with the role played
 * and the voice actors for each entry, plus paging data for fetching later pages. The caller
 * supplies the page number and the character id, and may pass a sort order and an onList filter
 * wrapped in Optional. serializeVariables writes the two required values first and each optional
 * one only when present, and document() sends the query text that uses them. adapter() turns the
 * reply into Data → Character → Media, where Media holds both the Edge list and PageInfo; here
 * Character carries no details of its own.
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
import moe.galraria.aluminium.adapter.GetCharacterRolesQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.selections.GetCharacterRolesQuerySelections
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.type.adapter.MediaSort_ResponseAdapter

/**
 * All four constructor values are query variables, and equals and hashCode include each of them,
 * so the same character at page 1 and at page 2 gives two distinct queries.
 */
public class GetCharacterRolesQuery(
  public val page: Int,
  public val id: Int,
  public val sort: Optional<List<MediaSort?>?>,
  public val onList: Optional<Boolean?>,
) : Query<GetCharacterRolesQuery.Data> {
  public override fun name(): String = "GetCharacterRoles"

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // page and id are written on every call because both are declared Int! in the document.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, page)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    // Optional variables are only written when present
    if (sort is Optional.Present) {
      writer.name("sort")
      // The adapter chain is built from the inside out to match [MediaSort]: the first nullable()
      // lets each element be null, list() builds the array, the second nullable() allows the whole
      // list to be null, and present() unwraps Optional.Present. So Present(null) writes sort:
      // null, while Absent leaves the key out of the variables entirely.
      MediaSort_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, sort)
    }
    if (onList is Optional.Present) {
      // Same rule for onList: Present(false) sends false, Present(null) sends null, and Absent
      // leaves the key out.
      writer.name("onList")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, onList)
    }
  }

  /**
   * Each call wraps the response adapter with obj, and the result parses the reply's data object
   * into Data.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      GetCharacterRolesQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the top of the reply as a field named data of the schema's Query type, with the
   * selection tree attached; a new CompiledField is built on every call.
   */
  public override fun rootField(): CompiledField {
    val queryType = moe.galraria.aluminium.type.Query.queryType

    val builder = CompiledField.Builder("data", queryType)
    builder.selections(GetCharacterRolesQuerySelections.selections)

    return builder.build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCharacterRolesQuery) return false
    if (page != other.page) return false
    if (id != other.id) return false
    if (sort != other.sort) return false
    if (onList != other.onList) return false
    return true
  }

  /**
   * Folds page, id, sort and onList with the 31-multiplier scheme; page 1 and id 5 give 31 * 1 + 5
   * = 36, which is then multiplied by 31 before each Optional's hash is added. Int overflow wraps
   * around without error.
   */
  public override fun hashCode(): Int {
    var __result = page.hashCode()
    __result = 31 * __result + id.hashCode()
    __result = 31 * __result + sort.hashCode()
    __result = 31 * __result + onList.hashCode()
    return __result
  }

  public override fun toString(): String = "GetCharacterRolesQuery(page=" + page + ", id=" + id +
      ", sort=" + sort + ", onList=" + onList + ")"

  /**
   * One link between the character and a media entry, with the same shape as the details query's
   * Edge but a separate type, so instances of the two cannot be swapped.
   */
  public class Edge(
    public val node: Node?,
    public val characterName: String?,
    public val characterRole: CharacterRole?,
    public val voiceActors: List<VoiceActor?>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (node != other.node) return false
      if (characterName != other.characterName) return false
      if (characterRole != other.characterRole) return false
      if (voiceActors != other.voiceActors) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = node.hashCode()
      __result = 31 * __result + characterName.hashCode()
      __result = 31 * __result + characterRole.hashCode()
      __result = 31 * __result + voiceActors.hashCode()
      return __result
    }

    public override fun toString(): String = "Edge(node=" + node +
        ", characterName=" + characterName + ", characterRole=" + characterRole + ", voiceActors=" +
        voiceActors + ")"
  }

  /**
   * Alongside edges, pageInfo carries the paging state for the requested page; either may be null.
   */
  public class Media(
    public val edges: List<Edge?>?,
    public val pageInfo: PageInfo?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Media) return false
      if (edges != other.edges) return false
      if (pageInfo != other.pageInfo) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = edges.hashCode()
      __result = 31 * __result + pageInfo.hashCode()
      return __result
    }

    public override fun toString(): String = "Media(edges=" + edges + ", pageInfo=" + pageInfo + ")"
  }

  /**
   * Same content as the details query's voice actor, but the type-name field is called typename
   * here rather than __typename.
   */
  public class VoiceActor(
    public val typename: String,
    public val staffViewFragment: StaffViewFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VoiceActor) return false
      if (typename != other.typename) return false
      if (staffViewFragment != other.staffViewFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + staffViewFragment.hashCode()
      return __result
    }

    public override fun toString(): String = "VoiceActor(typename=" + typename +
        ", staffViewFragment=" + staffViewFragment + ")"
  }

  /**
   * Root of the parsed reply; character is null when the reply's Character field is null.
   */
  public class Data(
    public val character: Character?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (character != other.character) return false
      return true
    }

    public override fun hashCode(): Int = character.hashCode()

    public override fun toString(): String = "Data(Character=" + character + ")"
  }

  /**
   * The media in an edge; id is read on its own as well as inside MediaView, because the query
   * text asks for it in both places.
   */
  public class Node(
    public val typename: String,
    public val id: Int,
    public val mediaView: MediaView,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (mediaView != other.mediaView) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + mediaView.hashCode()
      return __result
    }

    public override fun toString(): String = "Node(typename=" + typename + ", id=" + id +
        ", mediaView=" + mediaView + ")"
  }

  /**
   * Pairs the reply's __typename with the PageInfo fragment; the fragment type is written with its
   * full package because this nested class shares the simple name PageInfo.
   */
  public class PageInfo(
    public val typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      if (typename != other.typename) return false
      if (pageInfo != other.pageInfo) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + pageInfo.hashCode()
      return __result
    }

    public override fun toString(): String = "PageInfo(typename=" + typename + ", pageInfo=" +
        pageInfo + ")"
  }

  /**
   * Only media is selected here, so this query fetches none of the character's own details.
   */
  public class Character(
    public val media: Media?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Character) return false
      if (media != other.media) return false
      return true
    }

    public override fun hashCode(): Int = media.hashCode()

    public override fun toString(): String = "Character(media=" + media + ")"
  }

  public companion object {
    /**
     * Constant returned by id() for every instance, whatever the variables hold.
     */
    public const val OPERATION_ID: String =
        "3eab300933da57dc5b86e73c2362ba8e0118aaa1efd5b5779f8d1fb9c4dc3b35"

    /**
     * Declares $sort and $onList without !, which is why the class takes them as Optional, and
     * passes sort, page and onList to media. The PageInfo fragment asks for hasNextPage,
     * currentPage and lastPage. ${'$'} yields a literal dollar sign in the sent text.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetCharacterRoles(${'$'}page: Int!, ${'$'}id: Int!, ${'$'}sort: [MediaSort], ${'$'}onList: Boolean) { Character(id: ${'$'}id) { media(sort: ${'$'}sort, page: ${'$'}page, onList: ${'$'}onList) { edges { node { __typename ...MediaView id } characterName characterRole voiceActors { __typename ...StaffViewFragment } } pageInfo { __typename ...PageInfo } } } }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"
  }
}
