/*
 * Holds the compiled selections for one airing schedule entry: the non-null airingAt, episode, id
 * and mediaId values, and a media subtree. That subtree spreads MediaViewSelections through an
 * inline Media fragment. It also adds duration, the cover colour, external links through
 * ExternalLinkFragmentSelections.root, and id.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaExternalLink

object ScheduleFragmentSelections {
  val selections: List<CompiledField>

  init {
    // All four top-level scalars are wrapped in notNull(). Within media, only __typename and id
    // are non-null. ExternalLinks is a nullable list with nullable elements, each pairing
    // __typename with an inline MediaExternalLink fragment.
    selections = listOf(
      CompiledField.Builder(
        name = "airingAt",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "episode",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mediaId",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "media",
        type = Media.type
      ).selections(listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Media",
          possibleTypes = listOf("Media")
        ).selections(MediaViewSelections.selections).build(),
        CompiledField.Builder(
          name = "duration",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "coverImage",
          type = MediaCoverImage.type
        ).apply {
          // As in the title subtree of the post list, apply invokes the builder's selections call
          // for its effect on the builder, which gives coverImage a single color selection.
          selections(listOf(
            CompiledField.Builder(
              name = "color",
              type = GraphQLString.type
            ).build()
          ))
        }.build(),
        CompiledField.Builder(
          name = "externalLinks",
          type = MediaExternalLink.type.list()
        ).selections(listOf(
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
            typeCondition = "MediaExternalLink",
            possibleTypes = listOf("MediaExternalLink")
          ).selections(ExternalLinkFragmentSelections.root).build()
        )).build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
        ).build()
      )).build()
    )
  }
}
