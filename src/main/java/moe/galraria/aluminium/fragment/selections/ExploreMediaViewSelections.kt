/*
 * Describes, as Apollo compiled selections, the fields read for one media entry in an explore
 * view: id, title, cover images, type and format enums, adult flag, score, popularity and next
 * airing episode. The private lists hold the subfields of object-typed fields and are attached to
 * root through selections(). They must stay declared above root, because object properties
 * initialize top to bottom and a later one would still be null when root is built. Root is the
 * only public value, and the nested lists are reached only through it.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.AiringSchedule
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.MediaType

object ExploreMediaViewSelections {
  /**
   * Only the preferred title string is read, so other title variants are absent from this
   * selection.
   */
  private val __title = listOf<CompiledField>(
    CompiledField.Builder(
      name = "userPreferred",
      type = GraphQLString.type
    ).build()
  )


  /**
   * Two image sizes and a colour are read, all nullable, so any of them may be missing for a given
   * entry.
   */
  private val __coverImage = listOf<CompiledField>(
    CompiledField.Builder(
      name = "extraLarge",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "large",
      type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
      ).build()
  )


  /**
   * __typename is requested next to the fragment so the returned concrete type can be compared
   * with the type condition. The fragment's fields apply only when that type is AiringSchedule,
   * the single possible type listed.
   */
  private val __nextAiringEpisode = listOf<CompiledSelection>(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
        CompiledFragment.Builder(
    typeCondition = "AiringSchedule",
    possibleTypes = listOf("AiringSchedule")
  ).selections(NextAiringEpisodeSelections.selections)
      .build())

  /**
   * Only id and __typename are non-null; every other field, including the whole title, coverImage
   * and nextAiringEpisode objects, may come back null.
   */
  val root = listOf<CompiledField>(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(), CompiledField.Builder(
      name = "title",
      type = MediaTitle.type
      ).selections(__title).build(),
      CompiledField.Builder(
        name = "coverImage",
        type = MediaCoverImage.type
      ).selections(__coverImage).build(),
      CompiledField.Builder(
        name = "type",
        type = MediaType.type
      ).build(), CompiledField.Builder(
      name = "format",
      type = MediaFormat.type
      ).build(),
      CompiledField.Builder(
        name = "isAdult",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "averageScore",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "popularity",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "nextAiringEpisode",
        type = AiringSchedule.type
      ).selections(__nextAiringEpisode).build(),
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
