/*
 * Defines what the ToggleFavourite mutation reads back: one root field of Favourites type that
 * takes five ID variables and selects five connections, each wrapping a nodes list. Every node
 * selection requests a non-null id, a non-null isFavourite and favourites, so after a toggle the
 * caller sees the favourite state and count of each returned entry. The per-type node lists are
 * built first. Each is then attached to its connection field through createField, and the five
 * connections are placed under the root field in a fixed order.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.util.ResourceHelpers.singletonFieldList as createField
import app.graphql.util.ResourceHelpers.createScalarField
import app.graphql.util.ResourceHelpers.withVariable
import moe.galraria.aluminium.type.Character
import moe.galraria.aluminium.type.CharacterConnection
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaConnection
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.Staff
import moe.galraria.aluminium.type.StaffConnection
import moe.galraria.aluminium.type.Studio
import moe.galraria.aluminium.type.StudioConnection

public object ToggleFavoriteMutationSelections {
  public val selections: List<CompiledSelection> = run {
    // anime and manga nodes are both Media, and only these two lists also select __typename; the
    // character, staff and studio lists below stop after favourites.
    val anime_nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isFavourite",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      createScalarField("favourites", GraphQLInt.type),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
    )

    val manga_nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isFavourite",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      createScalarField("favourites", GraphQLInt.type),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
    )

    val characters_nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isFavourite",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      createScalarField("favourites", GraphQLInt.type)
    )

    val staff_nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isFavourite",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      createScalarField("favourites", GraphQLInt.type)
    )

    val studios_nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isFavourite",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      createScalarField("favourites", GraphQLInt.type)
    )

    // nodes is built with Media.type.list() and no notNull, so both the list and its entries may
    // be null; the same holds for the four other connections.
    val root = MediaConnection.type
    val anime: CompiledField = CompiledField.Builder(
      name = "anime",
      type = root
    ).selections(createField(CompiledField.Builder("nodes", Media.type.list()), anime_nodes)).build()

    val root_1 = MediaConnection.type
    val manga: CompiledField = CompiledField.Builder(
      name = "manga",
      type = root_1
    ).selections(createField(CompiledField.Builder("nodes", Media.type.list()), manga_nodes)).build()

    val root_2 = CharacterConnection.type
    val characters: CompiledField = CompiledField.Builder(
      name = "characters",
      type = root_2
    ).selections(createField(CompiledField.Builder("nodes", Character.type.list()), characters_nodes)).build()

    val root_3 = StaffConnection.staffConnectionType
    val staff: CompiledField = CompiledField.Builder(
      name = "staff",
      type = root_3
    ).selections(createField(CompiledField.Builder("nodes", Staff.staffType.list()), staff_nodes)).build()

    val root_4 = StudioConnection.objectType
    val studios: CompiledField = CompiledField.Builder(
      name = "studios",
      type = root_4
    ).selections(createField(CompiledField.Builder("nodes", Studio.objectType.list()), studios_nodes)).build()

    // Favourites.type has no notNull, so the mutation result may be null.
    val root_5 = Favourites.type
    // All five ID arguments are bound on every request, and all five connections are selected
    // whichever IDs are set. For example, a request carrying only animeId still selects manga,
    // characters, staff and studios, so the response is read against all five connection fields.
    listOf(CompiledField.Builder(
      name = "ToggleFavourite",
      type = root_5
    ).arguments(listOf(
      withVariable("animeId", CompiledArgument.Builder(Mutation.animeId)),
      withVariable("characterId", CompiledArgument.Builder(Mutation.characterId)),
      withVariable("mangaId", CompiledArgument.Builder(Mutation.mangaId)),
      withVariable("staffId", CompiledArgument.Builder(Mutation.staffId)),
      withVariable("studioId", CompiledArgument.Builder(Mutation.studioId))
    )).selections(listOf(
      anime,
      manga,
      characters,
      staff,
      studios
    )).build())
  }
}
