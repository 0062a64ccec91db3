/*
 * Builds the GraphQL ToggleFavourite mutation for an anime, manga, character, staff or studio id
 * and maps the server's reply to typed Kotlin objects. serializeVariables writes the caller's ids
 * as variables for the query text from document(), which is identified by name() and id().
 * adapter() parses the response into Data, whose nested classes follow the selection in
 * OPERATION_DOCUMENT field for field. Every id is an Optional, so the caller sends only the ids it
 * needs.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import moe.galraria.aluminium.adapter.ToggleFavoriteMutation_ResponseAdapter
import moe.galraria.aluminium.selections.ToggleFavoriteMutationSelections

/**
 * Each id defaults to Optional.Absent. For example, ToggleFavoriteMutation(animeId =
 * Optional.Present(5)) sets only the anime variable.
 */
data class ToggleFavoriteMutation(
  val animeId: Optional<Int?> = Optional.Absent,
  val mangaId: Optional<Int?> = Optional.Absent,
  val characterId: Optional<Int?> = Optional.Absent,
  val staffId: Optional<Int?> = Optional.Absent,
  val studioId: Optional<Int?> = Optional.Absent
) : Mutation<ToggleFavoriteMutation.Data> {
  /**
   * Describes the response root against the schema's Mutation type, using the generated selections
   * that match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", moe.galraria.aluminium.type.Mutation.mutationType).selections(ToggleFavoriteMutationSelections.selections).build()
  }

  override fun adapter(): ObjectAdapter<Data> = ToggleFavoriteMutation_ResponseAdapter.Data.obj(false)

  // Only variables that are present get written.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // A Present(null) value still writes the name with a JSON null, unlike Absent, which writes
    // nothing. For example, animeId = Present(5) alone gives {"animeId":5}.
    if (animeId is Optional.Present) {
      writer.name("animeId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, animeId)
    }
    if (mangaId is Optional.Present) {
      writer.name("mangaId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, mangaId)
    }
    if (characterId is Optional.Present) {
      writer.name("characterId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, characterId)
    }
    if (staffId is Optional.Present) {
      writer.name("staffId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, staffId)
    }
    if (studioId is Optional.Present) {
      writer.name("studioId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, studioId)
    }
  }

  /**
   * Returns the fixed hash constant, which stays tied to OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  data class Data(
    val toggleFavourite: ToggleFavourite?
  ) : Mutation.Data

  /**
   * Each list is nullable at every level, so readers must handle a null group, a null list and
   * null entries.
   */
  data class ToggleFavourite(
    val anime: Anime?,
    val manga: Manga?,
    val characters: Characters?,
    val staff: Staff?,
    val studios: Studios?
  )

  data class Anime(
    val nodes: List<Node?>?
  )

  /**
   * Anime and manga nodes also select __typename, unlike Node2 to Node4. That is why each group
   * has its own node class with an extra field.
   */
  data class Node(
    val id: Int,
    val isFavourite: Boolean,
    val favourites: Int?,
    val __typename: String
  )

  data class Manga(
    val nodes: List<Node1?>?
  )

  data class Node1(
    val id: Int,
    val isFavourite: Boolean,
    val favourites: Int?,
    val __typename: String
  )

  data class Characters(
    val nodes: List<Node2?>?
  )

  data class Node2(
    val id: Int,
    val isFavourite: Boolean,
    val favourites: Int?
  )

  data class Staff(
    val nodes: List<Node3?>?
  )

  data class Node3(
    val id: Int,
    val isFavourite: Boolean,
    val favourites: Int?
  )

  data class Studios(
    val nodes: List<Node4?>?
  )

  data class Node4(
    val id: Int,
    val isFavourite: Boolean,
    val favourites: Int?
  )

  companion object {
    const val OPERATION_ID: String = "538ab87618960372abfc84d1eadfcefc1ed0b6a3c6cb88fa45e21792fce35350"

    /**
     * ${'$'} puts a literal dollar sign before each variable name. A plain $ would start Kotlin
     * string interpolation.
     */
    val OPERATION_DOCUMENT: String = "mutation ToggleFavorite(${'$'}animeId: Int, ${'$'}mangaId: Int, ${'$'}characterId: Int, ${'$'}staffId: Int, ${'$'}studioId: Int) { ToggleFavourite(animeId: ${'$'}animeId, mangaId: ${'$'}mangaId, characterId: ${'$'}characterId, staffId: ${'$'}staffId, studioId: ${'$'}studioId) { anime { nodes { id isFavourite favourites __typename } } manga { nodes { id isFavourite favourites __typename } } characters { nodes { id isFavourite favourites } } staff { nodes { id isFavourite favourites } } studios { nodes { id isFavourite favourites } } } }"

    val OPERATION_NAME: String = "ToggleFavorite"
  }
}
