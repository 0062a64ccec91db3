/*
 * Builds the compiled selection for the UpdateFavouriteOrder mutation field, which takes ten
 * arguments: an ids list and an order list for each of anime, characters, manga, staff and
 * studios. The response is read along a three-level path, studios, then edges, then
 * favouriteOrder. As a result, only studio ordering comes back, although all five categories are
 * sent as arguments.
 */
package moe.galraria.aluminium.selections

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import moe.galraria.aluminium.type.Favourites
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.Mutation
import moe.galraria.aluminium.type.StudioConnection
import moe.galraria.aluminium.type.StudioEdge

/**
 * Holds no state beyond one immutable list, which is created when the object is first accessed.
 */
public object UpdateFavoritesOrderMutationSelections {
  /**
   * Arguments go in ids/order pairs per category, each wrapped by ResourceHelpers.withVariable
   * under its name. A new category needs both entries in the same pattern. The edges field is
   * declared with list(), so favouriteOrder is selected once per studio edge, not once overall.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "UpdateFavouriteOrder",
      type = Favourites.type
    ).arguments(listOf(
      ResourceHelpers.withVariable("animeIds", CompiledArgument.Builder(
        Mutation.animeIds
      )), 
      ResourceHelpers.withVariable("animeOrder", CompiledArgument.Builder(
        Mutation.animeOrder
      )), 
      ResourceHelpers.withVariable("characterIds", CompiledArgument.Builder(
        Mutation.characterIds
      )), 
      ResourceHelpers.withVariable("characterOrder", CompiledArgument.Builder(
        Mutation.characterOrder
      )), 
      ResourceHelpers.withVariable("mangaIds", CompiledArgument.Builder(
        Mutation.mangaIds
      )), 
      ResourceHelpers.withVariable("mangaOrder", CompiledArgument.Builder(
        Mutation.mangaOrder
      )), 
      ResourceHelpers.withVariable("staffIds", CompiledArgument.Builder(
        Mutation.staffIds
      )), 
      ResourceHelpers.withVariable("staffOrder", CompiledArgument.Builder(
        Mutation.staffOrder
      )), 
      ResourceHelpers.withVariable("studioIds", CompiledArgument.Builder(
        Mutation.studioIds
      )), 
      ResourceHelpers.withVariable("studioOrder", CompiledArgument.Builder(
        Mutation.studioOrder
      ))
    )).selections(listOf(CompiledField.Builder(
      name = "studios",
      type = StudioConnection.type
    ).selections(listOf(CompiledField.Builder(
           name = "edges",
           type = StudioEdge.type.list()
         ).selections(listOf(CompiledField.Builder(
           name = "favouriteOrder",
           type = GraphQLInt.type
         ).build()))
       .build()))
       .build()))
    .build()
  )}
