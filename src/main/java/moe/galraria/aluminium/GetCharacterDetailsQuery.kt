/*
 * Holds a GraphQL query that fetches one character by numeric id, with the character's own details
 * and the media it appears in, ordered by start date newest first, each with the role played and
 * the voice actors. The caller builds it with the id. serializeVariables writes that id as the
 * only variable, document() supplies the query text, and adapter() turns the JSON reply into the
 * nested Data → Character → Media → Edge → Node/VoiceActor classes. Each nested class is an
 * immutable holder whose equals, hashCode and toString cover all of its fields, so two replies
 * with the same content compare equal.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.GetCharacterDetailsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.CharacterFragment
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.fragment.StaffViewFragment
import moe.galraria.aluminium.selections.GetCharacterDetailsQuerySelections
import moe.galraria.aluminium.type.CharacterRole

/**
 * The id is the only state and fills $id, so two queries with equal ids are equal and hash alike,
 * which lets them serve as map keys for repeated requests.
 */
public class GetCharacterDetailsQuery(
  public val id: Int,
) : Query<GetCharacterDetailsQuery.Data> {
  public override fun name(): String = "GetCharacterDetails"

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes one name/value pair into an object the caller has already opened; the name must come
   * before the value, and because $id is declared Int! the value is written on every call, never
   * left out.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  /**
   * Each call wraps the response adapter afresh with obj, and the result parses the reply's data
   * object into Data.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      GetCharacterDetailsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the top of the reply as a field named data of the schema's Query type, with the
   * selection tree attached; a new CompiledField is built on every call.
   */
  public override fun rootField(): CompiledField {
    val queryType = moe.galraria.aluminium.type.Query.queryType

    val builder = CompiledField.Builder("data", queryType)
    builder.selections(GetCharacterDetailsQuerySelections.selections)

    return builder.build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCharacterDetailsQuery) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Matches equals, which compares only id; an Int hashes to its own value, so a query for id 42
   * hashes to 42.
   */
  public override fun hashCode(): Int = id.hashCode()

  public override fun toString(): String = "GetCharacterDetailsQuery(id=" + id + ")"

  /**
   * One link between the character and a media entry: the media node, the name and role the
   * character has there, and the voice actors. Any of the four may be null.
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

    /**
     * Folds the four fields with the 31-multiplier scheme; hashCode on a null value gives 0, so a
     * null field adds nothing before the next multiply, and an edge with all fields null hashes to
     * 0. A list's hash depends on element order, so the same actors in another order hash
     * differently.
     */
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
   * Wraps the edges list; a null list and an empty list are not equal, because equals compares the
   * lists with !=.
   */
  public class Media(
    public val edges: List<Edge?>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Media) return false
      if (edges != other.edges) return false
      return true
    }

    public override fun hashCode(): Int = edges.hashCode()

    public override fun toString(): String = "Media(edges=" + edges + ")"
  }

  /**
   * Both fields are non-null, so the reply must supply __typename and the StaffViewFragment data
   * for every non-null actor entry.
   */
  public class VoiceActor(
    public val __typename: String,
    public val staffViewFragment: StaffViewFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VoiceActor) return false
      if (__typename != other.__typename) return false
      if (staffViewFragment != other.staffViewFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + staffViewFragment.hashCode()
      return __result
    }

    public override fun toString(): String = "VoiceActor(__typename=" + __typename +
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
    public val __typename: String,
    public val id: Int,
    public val mediaView: MediaView,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (mediaView != other.mediaView) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + mediaView.hashCode()
      return __result
    }

    public override fun toString(): String = "Node(__typename=" + __typename + ", id=" + id +
        ", mediaView=" + mediaView + ")"
  }

  /**
   * __typename and CharacterFragment carry the character's own details, while media holds the
   * appearances requested with sort START_DATE_DESC.
   */
  public class Character(
    public val __typename: String,
    public val media: Media?,
    public val characterFragment: CharacterFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Character) return false
      if (__typename != other.__typename) return false
      if (media != other.media) return false
      if (characterFragment != other.characterFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + media.hashCode()
      __result = 31 * __result + characterFragment.hashCode()
      return __result
    }

    public override fun toString(): String = "Character(__typename=" + __typename + ", media=" +
        media + ", characterFragment=" + characterFragment + ")"
  }

  public companion object {
    /**
     * Constant returned by id() for every instance, whatever the id variable holds.
     */
    public const val OPERATION_ID: String =
        "fc21f00be64b7c909a933723739372b14fd7a21671ab78970f27ced263a0d2e4"

    /**
     * Full text returned by document(). The fragment definitions after the operation are part of
     * the same string, so each ...Name spread resolves within it. ${'$'} is a Kotlin template that
     * yields a literal dollar sign, giving $id in the sent text.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetCharacterDetails(${'$'}id: Int!) { Character(id: ${'$'}id) { __typename ...CharacterFragment media(sort: [START_DATE_DESC]) { edges { node { __typename ...MediaView id } characterName characterRole voiceActors { __typename ...StaffViewFragment } } } } }  fragment CharacterName on CharacterName { first middle last full native alternative alternativeSpoiler userPreferred }  fragment CharacterFragment on Character { id name { __typename ...CharacterName } image { large } description gender dateOfBirth { year month day } age bloodType isFavourite isFavouriteBlocked favourites }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment FStaffName on StaffName { userPreferred first middle last full native alternative }  fragment F_FuzzyDate on FuzzyDate { year month day }  fragment StaffViewFragment on Staff { id name { __typename ...FStaffName userPreferred } image { large } description gender dateOfBirth { __typename ...F_FuzzyDate } age bloodType isFavourite isFavouriteBlocked favourites languageV2 primaryOccupations dateOfDeath { __typename ...F_FuzzyDate } yearsActive homeTown }"
  }
}
